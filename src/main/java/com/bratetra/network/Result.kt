/*
 * Holds either Success with non-null data or Error with an exception, told apart by an exhaustive
 * when.
 */
package com.bratetra.network

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Result.Success[data = $data]"
            is Error -> "Result.ERROR[exception = $exception]"
        }
    }
}
