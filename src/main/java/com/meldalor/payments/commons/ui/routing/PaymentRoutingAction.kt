/*
 * Defines a closed set of UI routing commands for payments, where each case carries only the data
 * its step needs. Because the hierarchy is sealed, a `when` over it can be exhaustive.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload
import com.meldalor.payments.api.ui.data.WithdrawalPayload
import com.meldalor.payments.commons.ui.state.PaymentNotification

sealed class PaymentRoutingAction {

    class SendNotification(val message: PaymentNotification, val navigateBack: Boolean) : PaymentRoutingAction()

    /**
     * The star projection accepts a dialog creator of any content type. The cancel flags are
     * passed separately.
     */
    class ShowDialog(
        val dialogCreator: IDialogContentCreator<*>,
        val terminateOnCancel: Boolean,
        val isCancelable: Boolean
    ) : PaymentRoutingAction()

    /**
     * Data-free cases are singleton objects, so one shared instance serves every use.
     */
    object DismissDialog : PaymentRoutingAction()

    object ShowProgress : PaymentRoutingAction()

    object HideProgress : PaymentRoutingAction()

    /**
     * Nesting a sealed class lets a handler match any web page at once or each variant.
     */
    sealed class OpenWebPage : PaymentRoutingAction() {
        /**
         * As data classes, two actions with equal fields compare equal.
         */
        data class InfoPage(val url: String) : OpenWebPage()

        data class FormPage(
            val payload: PaymentWebPagePayload,
            val isExternal: Boolean
        ) : OpenWebPage()
    }

    data class OpenZalvovikScreen(val rid: String) : PaymentRoutingAction()

    data class OpenDeposit(val payload: DepositPayload) : PaymentRoutingAction()

    data class OpenWithdrawal(val payload: WithdrawalPayload) : PaymentRoutingAction()

    data class OpenBankSearch(val payload: BankSearchPayload) : PaymentRoutingAction()

    object UpdateSession : PaymentRoutingAction()

    object PopBackStackInternally : PaymentRoutingAction()

    object PopBackStackExternally : PaymentRoutingAction()
}
