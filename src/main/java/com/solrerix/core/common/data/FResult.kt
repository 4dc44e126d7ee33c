/*
 * Success-or-error result wrapper. Success carries data, Error carries an IError, and map
 * transforms only successful data, passing errors through.
 */
package com.solrerix.core.common.data

sealed class FResult<out T> {

    data class Success<out T>(val data: T) : FResult<T>()
    data class Error<out T>(val data: IError) : FResult<T>()

    val isSuccess: Boolean
        get() = this is Success

    /**
     * Stored once at construction; this works because the check in isSuccess depends only on the
     * runtime subclass.
     */
    val isError: Boolean = !isSuccess

    suspend fun <R> map(block: suspend (T) -> R): FResult<R> {
        return when (this) {
            is Error -> Error(data)
            is Success -> Success(block(data))
        }
    }

    fun getDataOrNull(): T? {
        return when (this) {
            is Success -> data
            is Error -> null
        }
    }
}
