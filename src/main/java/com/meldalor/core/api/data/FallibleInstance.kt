/*
 * Result type holding either a value or IErrorData. map and flatMap transform only Success and
 * rebuild Error with the same errorData so the type parameter can change; logIfException logs to
 * Timber only when a throwable exists.
 */
package com.meldalor.core.api.data

import timber.log.Timber

sealed class FallibleInstance<T> {
    data class Success<T>(val instance: T) : FallibleInstance<T>()
    data class Error<T>(val errorData: IErrorData) : FallibleInstance<T>() {
        fun logIfException() {
            errorData.getThrowableOrNull()?.let { Timber.e(it) }
        }
    }

    fun <R> map(converter: (T) -> R): FallibleInstance<R> = when (this) {
        is Success -> Success(converter(instance))
        is Error -> Error(errorData)
    }

    fun <R> flatMap(converter: (T) -> FallibleInstance<R>): FallibleInstance<R> = when (this) {
        is Success -> converter(instance)
        is Error -> Error(errorData)
    }
}
