package com.meldalor.payments.commons.ui.state

sealed class PaymentNotification {
    object Deposit : PaymentNotification()

    /**
     * ticketId is nullable, so a withdraw notice can be built without a ticket; the SDK flag
     * defaults to false.
     */
    data class Withdraw(
        val ticketId: Long?,
        val isZalvovikSdkWithdraw: Boolean = false
    ) : PaymentNotification()

    /** A plain text notice, e.g. the reason a form's time restriction gives. */
    data class Message(val text: String) : PaymentNotification()
}
