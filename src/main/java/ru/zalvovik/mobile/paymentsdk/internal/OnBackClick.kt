/*
 * A singleton function object; every call returns the string "onBackClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClick : () -> Any? {
    override operator fun invoke(): Any? {
        return "onBackClick"
    }
}
