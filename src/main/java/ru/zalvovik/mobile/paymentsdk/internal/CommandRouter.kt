package ru.zalvovik.mobile.paymentsdk.internal

internal interface CommandRouter {
    fun route(command: RouterCommand)
    fun route(vararg routerCommand: RouterCommand)
}
