/*
 * Requests locking or unlocking an AI target by id, with aiLockingTarget wrapping
 * requestAiLockingTarget in BaseRepository's safeApiCall.
 */
package com.bratetra.network.repository

import com.bratetra.network.ApiService
import com.bratetra.network.BaseRepository
import com.bratetra.network.Result
import com.bratetra.network.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiRepository: BaseRepository() {

    suspend fun aiLockingTarget(
        isLocked: Boolean,
        id: Int
    ): Result<String> =
        safeApiCall(
            call = { requestAiLockingTarget(isLocked, id) },
            errorMessage = ""
        )

    suspend fun requestAiLockingTarget(
        isLocked: Boolean,
        id: Int
    ): Result<String> {
        // Runs the ApiService call on Dispatchers.IO and hands its response to executeResponse.
        return withContext(Dispatchers.IO) {
            executeResponse(RetrofitClient.instance.getService(ApiService::class.java)
                .aiLockingTarget("", isLocked, id))
        }
    }
}
