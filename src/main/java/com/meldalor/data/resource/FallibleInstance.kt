/*
 * Result wrapper holding either a non-null value or error data, never both.
 */
package com.meldalor.data.resource

import com.meldalor.data.wrapper.ErrorData

sealed class FallibleInstance<out T> {

    data class Success<out T : Any>(val instance: T) : FallibleInstance<T>()

    data class Error<out T : Any>(val errorData: ErrorData) : FallibleInstance<T>()
}
