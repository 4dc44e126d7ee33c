/*
 * Function object that returns the fixed label onBackClick on every call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClickLabelSupplier : () -> String {

    override fun invoke(): String {
        return "onBackClick"
    }

}
