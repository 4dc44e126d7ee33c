/*
 * A function object that always returns the fixed label "onProceedClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnProceedClickLabel : () -> String {
    override fun invoke(): String = "onProceedClick"
}
