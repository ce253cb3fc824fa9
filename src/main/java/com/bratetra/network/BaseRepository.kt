/*
 * Gives repositories two helpers that turn failures into Result.Error instead of exceptions.
 */
package com.bratetra.network

import kotlinx.coroutines.CancellationException
import retrofit2.Response
import java.io.IOException

/**
 * 仓库基类：请求异常与HTTP错误都转成Result.Error
 */
open class BaseRepository {

    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> =
        try {
            call()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller.
            throw e
        } catch (e: Exception) {
            Result.Error(IOException(errorMessage, e))
        }

    fun <T : Any> executeResponse(response: Response<T>): Result<T> {
        val body = response.body()
        // A successful status with no body, such as 204, is also treated as an Error.
        return if (response.isSuccessful && body != null) {
            Result.Success(body)
        } else {
            Result.Error(IOException("HTTP ${response.code()} ${response.message()}"))
        }
    }
}
