/*
 * Closed set of navigation, dialog and notification events for a payment screen. Because the
 * hierarchy is sealed, including the nested WebPageRedirect, a `when` over it can cover every case
 * without an else branch.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.commons.ui.state.PaymentNotification

sealed class PaymentRoutingEvent {

    /**
     * Initialize, ShowDialog and FormRedirect are plain classes, so two instances with equal
     * fields still compare unequal, unlike the data-class events.
     */
    class Initialize(
        val payload: PaymentPayload,
    ) : PaymentRoutingEvent()

    object SubmitForm : PaymentRoutingEvent()

    /**
     * navigateBack defaults to true, so leaving it out asks for back navigation along with the
     * message.
     */
    data class SendNotification(
        val message: PaymentNotification,
        val navigateBack: Boolean = true,
    ) : PaymentRoutingEvent()

    data class ShowNotification(val navigateBack: Boolean) : PaymentRoutingEvent()

    class ShowDialog(
        val dialogCreator: IDialogContentCreator<*>,
        val terminateOnCancel: Boolean,
        val isCancelable: Boolean = true,
    ) : PaymentRoutingEvent()

    object DismissDialog : PaymentRoutingEvent()

    class FormRedirect(
        val form: Form,
        val defaultFacilityID: String? = null,
    ) : PaymentRoutingEvent()

    sealed class WebPageRedirect : PaymentRoutingEvent() {
        data class FormPage(val url: String, val isExternal: Boolean) : WebPageRedirect()
        data class InfoPage(val url: String) : WebPageRedirect()
    }

    data class ZalvovikScreenRedirect(val rid: String) : PaymentRoutingEvent()

    object BackPressed : PaymentRoutingEvent()
}
