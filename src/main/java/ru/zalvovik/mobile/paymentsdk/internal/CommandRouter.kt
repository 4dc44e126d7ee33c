/*
 * Declares routing of list items, one or several per call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface CommandRouter {
    fun route(command: ListItem)
    fun route(vararg routerCommand: ListItem)
}
