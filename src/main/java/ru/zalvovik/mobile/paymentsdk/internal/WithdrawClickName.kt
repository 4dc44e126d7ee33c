/*
 * Supplies the constant onWithdrawButtonClick name as a function object.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object WithdrawClickName : () -> String {
    override fun invoke(): String = "onWithdrawButtonClick"
}
