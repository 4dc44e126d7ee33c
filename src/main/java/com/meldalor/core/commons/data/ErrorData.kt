/*
 * Converts failures into user-facing text that is resolved only once an Android Context is at
 * hand. Message covers coded errors from Resource.Error, while Exception covers throwables from
 * Resource.Failure or direct calls; the companion factories choose between them. Each description
 * is looked up in a fixed order: a caller-supplied resolver first, then the per-call
 * ErrorDataConfigOverrides, then the global defaults in ErrorDataConfig, which must already be
 * initialised. The context-free getUiDescription wraps the context-taking one in a callback, so
 * the overrides travel with it until the text is read.
 */
package com.meldalor.core.commons.data

import android.content.Context
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.ErrorDataConfigOverrides
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

sealed class ErrorData : IErrorData {

    companion object {

        /**
         * A resolver that returns null does not suppress the defaults; the exception-type mapping
         * still runs.
         */
        fun fromException(throwable: Throwable, resolver: ((throwable: Throwable, context: Context) -> String?)? = null): ErrorData {
            return Exception(throwable, resolver)
        }

        /**
         * Keeps the code, value and message of the error; a null errorMessage stays null instead
         * of becoming a string VO.
         */
        fun fromResource(resource: Resource.Error<*>, resolver: ((context: Context) -> String?)? = null): ErrorData {
            return Message(resource.errorCode, resource.errorValue, resource.errorMessage?.asVO(), resolver)
        }

        /**
         * A Failure carries a throwable, so it shares the Exception path with fromException.
         */
        fun fromResource(resource: Resource.Failure<*>, resolver: ((throwable: Throwable, context: Context) -> String?)? = null): ErrorData {
            return Exception(resource.throwable, resolver)
        }

    }

    // Resolved lazily with the passed config overrides
    override fun getUiDescription(configOverrides: ErrorDataConfigOverrides?): IStringVO {
        // The returned value defers the lookup until a Context is available, and the passed
        // overrides are forwarded.
        return IStringVO.Callback { context -> getUiDescription(context, configOverrides) }
    }

    data class Message(val errorCode: Int? = null,
                       val errorValue: String? = null,
                       val errorMessage: IStringVO? = null,
                       private val resolver: ((context: Context) -> String?)? = null
    ) : ErrorData() {

        /**
         * Example: code 404, an errorMessage that resolves to an empty string, a null errorValue
         * and no overrides fall through to ErrorDataConfig.errorCodeString.get(context, 404).
         */
        override fun getUiDescription(context: Context, configOverrides: ErrorDataConfigOverrides?): String {
            // Code 0 is treated like a missing code, code 2 as temporarily unavailable
            return resolver?.invoke(context) ?: when (errorCode) {
                0, null -> {
                    // Only errorMessage is filtered for emptiness; an empty errorValue is returned
                    // as is and stops the chain.
                    errorMessage?.get(context)?.takeIf { it.isNotEmpty() }
                            ?: errorValue
                            ?: configOverrides?.errorUnknownString?.get(context)
                            ?: ErrorDataConfig.errorUnknownString.get(context)
                }
                // This branch reads neither errorMessage, errorValue nor the overrides, only the
                // global default.
                2 -> ErrorDataConfig.errorTemporarilyUnavailableString.get(context)
                else -> {
                    errorMessage?.get(context)?.takeIf { it.isNotEmpty() }
                            ?: errorValue
                            ?: configOverrides?.errorCodeString?.get(context, errorCode)
                            ?: ErrorDataConfig.errorCodeString.get(context, errorCode)
                }
            }

        }

        /**
         * Coded messages never carry a throwable.
         */
        override fun getThrowableOrNull(): Nothing? {
            return null
        }

    }

    data class Exception(val throwable: Throwable, private val resolver: ((throwable: Throwable, context: Context) -> String?)? = null) : ErrorData() {

        override fun getUiDescription(context: Context, configOverrides: ErrorDataConfigOverrides?): String {
            return resolver?.invoke(throwable, context) ?: asDefaultMessage(throwable, context, configOverrides)
        }

        /**
         * Unmatched throwable types recurse into their cause, so a wrapper around an
         * UnknownHostException still yields the no-internet text; the first recognised cause in
         * the chain wins, and the unknown-error text is used only when the chain ends without a
         * match.
         */
        private fun asDefaultMessage(throwable: Throwable, context: Context, configOverrides: ErrorDataConfigOverrides?): String {
            return when (throwable) {
                is SocketException, is SocketTimeoutException ->
                    configOverrides?.errorNoConnectionToHostString?.get(context)
                            ?: ErrorDataConfig.errorNoConnectionToHostString.get(context)

                is HttpException ->
                    if (throwable.code() == 503) {
                        // Only HTTP 503 maps to the temporarily-unavailable text; every other
                        // status code gets the generic server text.
                        configOverrides?.errorTemporarilyUnavailableString?.get(context)
                                ?: ErrorDataConfig.errorTemporarilyUnavailableString.get(context)
                    } else {
                        configOverrides?.errorServerString?.get(context)
                                ?: ErrorDataConfig.errorServerString.get(context)
                    }

                is UnknownHostException ->
                    configOverrides?.errorNoConnectionToInternetString?.get(context)
                            ?: ErrorDataConfig.errorNoConnectionToInternetString.get(context)

                else ->
                    throwable.cause?.let { asDefaultMessage(it, context, configOverrides) }
                            ?: configOverrides?.errorUnknownString?.get(context)
                            ?: ErrorDataConfig.errorUnknownString.get(context)
            }

        }

        override fun getThrowableOrNull(): Throwable? {
            return throwable
        }

    }

}
