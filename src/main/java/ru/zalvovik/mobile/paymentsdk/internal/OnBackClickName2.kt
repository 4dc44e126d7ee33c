/*
 * A function object whose invocation always returns the fixed name "onBackClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClickName2 : () -> String {

    override fun invoke(): String {
        return "onBackClick"
    }
}
