/*
 * Logger that drops trace output; other LogcatLogger methods are inherited.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class EmptyLogger : LogcatLogger() {

    override fun logTrace(tag: String, exception: Throwable?, log: () -> String) = Unit
}
