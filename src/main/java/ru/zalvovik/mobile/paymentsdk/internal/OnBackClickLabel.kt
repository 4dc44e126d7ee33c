/*
 * Supplies the fixed label string "onBackClick" when invoked as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClickLabel : () -> String {

    override fun invoke(): String = "onBackClick"
}
