/*
 * Turns a throwable into a BehaviorError that says whether to exit the SDK or only dismiss the
 * dialog, and which text to show. Connection failures always dismiss and carry BAD_CONNECTION.
 * Other failures exit unless exitFromSdk is false.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.ResText

internal class ErrorMapper {

    fun toErrorModel(
        throwable: Throwable,
        exitFromSdk: Boolean = true,
    ): BehaviorError {
        // Only ApiException keeps its own message, error data, code and constraint violations. For
        // example, a SocketTimeoutException with exitFromSdk true still gives DISMISS_DIALOG and
        // the no-internet text, while an IllegalStateException gives EXIT_FROM_SDK and the
        // unknown-error text.
        return when (throwable) {
            is ApiException -> BehaviorError(
                behavior = if (exitFromSdk) DialogCommand.EXIT_FROM_SDK else DialogCommand.DISMISS_DIALOG,
                message = toMessage(throwable.message, R.string.cp_error_unknown),
                errorData = throwable.errorData,
                errorCode = throwable.errorCode,
                constraintViolations = throwable.constraintViolations,
            )

            is HttpException -> {
                // Every HTTP error yields the generic unknown-error message.
                BehaviorError(
                    behavior = if (exitFromSdk) DialogCommand.EXIT_FROM_SDK else DialogCommand.DISMISS_DIALOG,
                    message = toMessage(null, R.string.cp_error_unknown),
                )
            }

            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is PaymentIoException,
            -> BehaviorError(
                behavior = DialogCommand.DISMISS_DIALOG,
                message = toMessage(null, R.string.cp_error_no_internet),
                errorCode = ErrorCodeResponse.BAD_CONNECTION
            )

            else -> BehaviorError(
                behavior = if (exitFromSdk) DialogCommand.EXIT_FROM_SDK else DialogCommand.DISMISS_DIALOG,
                message = toMessage(null, R.string.cp_error_unknown),
            )
        }
    }

    private fun toMessage(
        message: String?,
        @StringRes
        resId: Int,
    ): TextSource {
        // A null, empty or whitespace-only message falls back to the string resource. Any other
        // message is shown as it is.
        return if (message.isNullOrBlank()) {
            TextSource.ResText(resId)
        } else {
            TextSource.RawText(message)
        }
    }
}
