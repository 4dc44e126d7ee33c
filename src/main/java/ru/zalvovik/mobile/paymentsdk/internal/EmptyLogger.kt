package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Logger that drops every error entry; other levels keep LogcatLogger behaviour.
 */
class EmptyLogger : LogcatLogger() {

    override fun e(tag: String, exception: Throwable?, log: () -> String) = Unit
}
