package ru.zalvovik.mobile.paymentsdk.internal

/** Log message for an incoming action. */
internal class NewActionLogLambda(
    private val actionState: PaymentActionData,
) : () -> String {

    /**
     * Built lazily, so action.name is read only when the message is logged.
     */
    override fun invoke(): String = "new action " + actionState.action.type.name
}
