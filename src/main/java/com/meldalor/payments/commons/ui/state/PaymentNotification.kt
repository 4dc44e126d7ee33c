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
}
