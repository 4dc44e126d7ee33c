/*
 * Defines the closed set of payment routing commands. The data classes carry a deposit, withdrawal
 * or web-page payload, and the objects are payload-free singletons, so a `when` over them can be
 * exhaustive.
 */
package com.meldalor.payments.ui.routing

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.data.PaymentWebPagePayload
import com.meldalor.payments.ui.data.WithdrawalPayload

sealed class PaymentRoutingAction {

    data class OpenDeposit(val payload: DepositPayload) : PaymentRoutingAction()

    data class OpenWithdrawal(val payload: WithdrawalPayload) : PaymentRoutingAction()

    object ShowProgress : PaymentRoutingAction()

    /**
     * Unlike the payload-carrying variants, this is a plain class, so two instances are equal only
     * when they are the same reference. It pairs a dialog content creator with a cancel flag.
     */
    class ShowDialog(val dialogCreator: DialogContentHolder.ContentCreator<*>, val terminateOnCancel: Boolean) : PaymentRoutingAction()

    object DismissDialog : PaymentRoutingAction()

    object HideProgress : PaymentRoutingAction()

    data class OpenWebPage(val payload: PaymentWebPagePayload) : PaymentRoutingAction()

    object UpdateSession : PaymentRoutingAction()

    object PopBackStackInternally : PaymentRoutingAction()

    object PopBackStackExternally : PaymentRoutingAction()

}
