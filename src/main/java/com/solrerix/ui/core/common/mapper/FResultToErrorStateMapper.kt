/*
 * Turns an IError into an ErrorState whose description is a string resource or the server's own
 * text. The title and retry-button text have defaults that callers may override. Common errors are
 * classified by exception type, and server errors by error code.
 */
package com.solrerix.ui.core.common.mapper

import com.solrerix.core.common.data.IError
import com.solrerix.ui.core.common.R
import com.solrerix.ui.core.common.data.ErrorState
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.HttpException

class FResultToErrorStateMapper @Inject constructor() {

    fun mapErrorState(
        error: IError,
        title: IStringVO = IStringVO.Resource(R.string.general_error),
        buttonText: IStringVO = IStringVO.Resource(R.string.action_retry)
    ) = ErrorState(
        title = title,
        description = when (error) {
            is IError.CommonError -> mapCommonError(error.throwable)
            is IError.ServerResponseError -> mapServerResponseError(error)
        },
        buttonText = buttonText
    )

    /**
     * Exception types are tried in order. An unmatched throwable is retried on its cause, so a
     * wrapped SocketTimeoutException still maps to the no-connection text. Only a cause chain with
     * no match ends in err_unknown.
     */
    private fun mapCommonError(throwable: Throwable): IStringVO = when {
        throwable is SocketException
            || throwable is SocketTimeoutException -> IStringVO.Resource(R.string.err_no_connection_to_host)

        throwable is HttpException -> {
            // Only HTTP 503 gets the temporarily-unavailable text; every other HttpException maps
            // to err_server.
            if (throwable.code() == 503) IStringVO.Resource(R.string.err_temporarily_unavailable)
            else IStringVO.Resource(R.string.err_server)
        }

        throwable is UnknownHostException -> IStringVO.Resource(R.string.err_no_connection_to_internet)

        else -> throwable.cause?.let(::mapCommonError) ?: IStringVO.Resource(R.string.err_unknown)
    }

    private fun mapServerResponseError(error: IError.ServerResponseError): IStringVO {
        // Code 2 ignores any message. For other codes a non-blank server message wins, falling
        // back to err_unknown for 0 or null and to err_code otherwise.
        return when (error.errorCode) {
            2 -> IStringVO.Resource(R.string.err_temporarily_unavailable)
            0, null -> mapErrorMessage(error) ?: IStringVO.Resource(R.string.err_unknown)
            else -> mapErrorMessage(error) ?: IStringVO.Resource(R.string.err_code)
        }
    }

    private fun mapErrorMessage(error: IError.ServerResponseError) =
        error.errorMessage?.takeUnless(String::isBlank)?.asVO()
}
