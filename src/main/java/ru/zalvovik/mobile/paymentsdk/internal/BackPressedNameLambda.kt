package ru.zalvovik.mobile.paymentsdk.internal

/** Log message for a back press. */
internal class BackPressedNameLambda : () -> String {

    /**
     * Returned lazily so the string is only built when the logger actually asks for it.
     */
    override fun invoke(): String = "onBackPressed"
}
