/*
 * A function object that always returns the fixed label "onSelectBankClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnSelectBankClickLabel : () -> String {
    override fun invoke(): String = "onSelectBankClick"
}
