/*
 * Error cases for FResult: a wrapped throwable, or a server code and message, both optional.
 */
package com.solrerix.core.common.data

sealed interface IError {

    data class CommonError(
        val throwable: Throwable
    ) : IError

    data class ServerResponseError(
        val errorCode: Int? = null,
        val errorMessage: String? = null
    ) : IError
}
