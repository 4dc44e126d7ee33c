/*
 * Function object that returns the constant label onBackClick on each call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnBackClickLabelProvider : () -> String {

    override fun invoke(): String {
        return "onBackClick"
    }
}
