/*
 * A singleton function object that returns the constant name "onBackClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClickName : () -> String {
    override fun invoke(): String = "onBackClick"
}
