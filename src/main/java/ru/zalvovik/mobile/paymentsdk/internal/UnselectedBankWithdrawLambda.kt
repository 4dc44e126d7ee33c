/*
 * Supplies the fixed message text for a withdraw click made without a selected bank.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object UnselectedBankWithdrawLambda : Function0<String> {
    override fun invoke(): String {
        return "onWithdrawButtonClick: no bank selection"
    }
}
