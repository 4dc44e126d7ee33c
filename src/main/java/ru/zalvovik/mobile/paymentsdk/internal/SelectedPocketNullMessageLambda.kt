package ru.zalvovik.mobile.paymentsdk.internal

/** Log message for a missing selected pocket. */
internal class SelectedPocketNullMessageLambda : () -> String {

    /**
     * Constant message; lazy form avoids building it when logging is off.
     */
    override fun invoke(): String = "selected pocket is null"
}
