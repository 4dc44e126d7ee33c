package ru.zalvovik.mobile.paymentsdk.internal

/**
 * A function object that always returns the same fixed log name.
 */
private object SetUpAndPayLogName : () -> String {

    override fun invoke(): String {
        return "onSetUpAndPayClick"
    }
}
