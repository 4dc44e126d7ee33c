/*
 * Builds a log message with the web view error code and description only when invoked, through
 * StringBuilderFactory's builder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class WebViewErrorLogger(
    val errorCode: Int,
    val description: String?
) : () -> String {
    override fun invoke(): String =
        StringBuilderFactory.newBuilder("onReceivedError(): errorCode=")
            .append(errorCode)
            .append(", description=")
            .append(description)
            .toString()
}
