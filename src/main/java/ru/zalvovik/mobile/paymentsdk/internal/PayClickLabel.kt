/*
 * A function object that always returns the fixed label "onPayClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object PayClickLabel : () -> String {
    override fun invoke(): String = "onPayClick"
}
