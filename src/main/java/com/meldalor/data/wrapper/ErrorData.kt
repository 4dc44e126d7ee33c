/*
 * Turns server error fields and thrown exceptions into a localized text for the UI and a short
 * technical string. Message picks among an error code, value and message text. Exception maps
 * network, HTTP and SDK exception types to string resources. Both variants first try an optional
 * resolver and use their default rules only when it returns null. The companion factories choose
 * the variant from a response, a Resource or a throwable.
 */
package com.meldalor.data.wrapper

import android.content.Context
import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.exception.BaseJsAgentResponseException
import com.meldalor.sdk.exception.HostUnavailableException
import com.meldalor.sdk.exception.JsResponseException
import com.meldalor.sdk.exception.NoAuthorizationInfoException
import java.io.Serializable
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.HttpException

sealed class ErrorData : Serializable {

    data class Message(
        val errorCode: Int? = null,
        val errorValue: String? = null,
        val errorMessage: String? = null,
        private val resolver: ((Context) -> String?)? = null
    ) : ErrorData() {

        override fun getUiDescription(context: Context): String {
            val resolvedMessage = resolver?.invoke(context)
            if (resolvedMessage != null) {
                return resolvedMessage
            }
            val errorCode = errorCode
            val errorMessage = errorMessage
            val errorValue = errorValue
            // A code of 0 counts the same as no code. For example, code null, message "" and value
            // "x" gives "x", and value null gives err_unknown.
            return if (errorCode == null || errorCode == 0) {
                if (errorMessage.isNullOrEmpty()) {
                    errorValue ?: context.getString(R.string.err_unknown)
                } else {
                    errorMessage
                }
            } else {
                when (errorCode) {
                    // Code 2 always shows the temporarily-unavailable text and ignores any message
                    // or value.
                    2 -> context.getString(R.string.err_temporarily_unavailable)
                    else -> if (errorMessage.isNullOrEmpty()) {
                        // For example, code 5 with an empty message and an empty value formats
                        // err_code with 5.
                        if (errorValue.isNullOrEmpty()) context.getString(
                            R.string.err_code,
                            errorCode
                        ) else errorValue
                    } else {
                        errorMessage
                    }
                }
            }
        }

        override fun getTechnicalDescription(): String {
            val errorCode = errorCode
            val errorMessage = errorMessage
            // errorValue is never used here, so the technical text can differ from the UI text.
            // For example, code 7 with message null gives "error: 7".
            return if (errorCode == null || errorCode == 0) {
                errorMessage ?: "unknown error"
            } else {
                when (errorCode) {
                    2 -> "temporarily_unavailable"
                    else -> if (errorMessage == null) "error: $errorCode" else "error: $errorCode - $errorMessage"
                }
            }
        }
    }


    data class Exception(
        val throwable: Throwable,
        private val resolver: ((Throwable, context: Context) -> String?)? = null
    ) : ErrorData() {

        override fun getUiDescription(context: Context): String {
            val resolvedMessage = resolver?.invoke(throwable, context)
            if (resolvedMessage != null) {
                return resolvedMessage
            }
            return asDefaultMessage(throwable, context)
        }

        private fun asDefaultMessage(throwable: Throwable, context: Context): String {
            // Unmatched throwables recurse into their cause chain, so a wrapped SocketException
            // still reads as a connection error. err_unknown is returned once a throwable has no
            // cause.
            return when (throwable) {
                is SocketException,
                is SocketTimeoutException ->
                    context.getString(R.string.err_no_connection_to_host)
                is HttpException ->
                    when (throwable.code()) {
                        // Only HTTP 503 is reported as temporarily unavailable, and every other
                        // status gets the generic server error.
                        503 -> context.getString(R.string.err_temporarily_unavailable)
                        else -> context.getString(R.string.err_server)
                    }
                is HostUnavailableException ->
                    if (throwable.isInternetAvailable) context.getString(R.string.err_no_connection_to_host) else context.getString(
                        R.string.err_no_connection_to_internet
                    )
                is NoAuthorizationInfoException ->
                    context.getString(R.string.err_auth)
                is BaseJsAgentResponseException -> {
                    // Response-carrying exceptions reuse Message's rules, without a resolver, so
                    // code handling stays in one place.
                    val response = throwable.response
                    Message(
                        response.errorCode,
                        response.errorValue,
                        response.errorMessage
                    ).getUiDescription(context)
                }
                is JsResponseException ->
                    Message(
                        throwable.errorCode,
                        throwable.errorValue,
                        throwable.errorMessage
                    ).getUiDescription(context)
                else ->
                    throwable.cause?.let { asDefaultMessage(it, context) } ?: context.getString(R.string.err_unknown)
            }
        }

        /**
         * Only the class name is reported, and the exception's message is not included.
         */
        override fun getTechnicalDescription(): String = throwable.javaClass.simpleName
    }


    /**
     * Wraps the text in a callback so the Context is supplied only when the StringVO is resolved.
     */
    val uiDescription: StringVO get() = StringVO.Callback { getUiDescription(it) }

    abstract fun getUiDescription(context: Context): String

    abstract fun getTechnicalDescription(): String


    companion object {

        fun fromResponse(response: BaseJsAgentResponse): ErrorData =
            Message(response.errorCode, response.errorValue, response.errorMessage)

        fun fromResource(
            resource: Resource.Error<*>,
            resolver: ((Context) -> String?)? = null
        ): ErrorData =
            Message(resource.errorCode, resource.errorValue, resource.errorMessage, resolver)

        /**
         * Unlike the Error overload, this resolver has no default, so callers must pass it or null
         * explicitly.
         */
        fun fromResource(
            resource: Resource.Failure<*>,
            resolver: ((Throwable, Context) -> String?)?
        ): ErrorData =
            Exception(resource.throwable, resolver)

        /**
         * JsResponseException becomes a Message so its code and texts follow the Message rules,
         * and any other throwable is wrapped as an Exception without a resolver.
         */
        fun fromException(throwable: Throwable): ErrorData =
            when (throwable) {
                is JsResponseException -> Message(
                    throwable.errorCode,
                    throwable.errorValue,
                    throwable.errorMessage
                )
                else -> Exception(throwable)
            }

    }

}
