package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Returns the fixed label "onPayClick" every time it is called.
 */
object PayClickLabel : () -> String {
    override fun invoke(): String = "onPayClick"
}
