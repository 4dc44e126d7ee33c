package ru.zalvovik.mobile.paymentsdk.internal

/** Log message for an action type this screen does not handle. */
internal class UnexpectedActionLogLambda(
    private val actionState: PaymentActionData,
) : () -> String {

    /**
     * Built lazily, so action.name is read only when the message is logged.
     */
    override fun invoke(): String = "Unexpected action: " + actionState.action.type.name
}
