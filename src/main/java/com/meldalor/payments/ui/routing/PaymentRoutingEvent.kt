/*
 * Lists, as a sealed hierarchy, the inputs a payment routing flow can receive, from initialization
 * with a payload to form, web-page and back-press events.
 */
package com.meldalor.payments.ui.routing

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.sdk.form.model.Form

sealed class PaymentRoutingEvent {

    class Initialize(val payload: PaymentPayload) : PaymentRoutingEvent()

    object SubmitForm : PaymentRoutingEvent()

    class ShowDialog(val dialogCreator: DialogContentHolder.ContentCreator<*>, val terminateOnCancel: Boolean) : PaymentRoutingEvent()

    object DismissDialog : PaymentRoutingEvent()

    /**
     * Any form redirect
     */
    class FormRedirect(val form: Form) : PaymentRoutingEvent()

    /**
     * This is the only data class among the events, so two redirects with the same url compare
     * equal.
     */
    data class WebPageRedirect(val url: String) : PaymentRoutingEvent()

    object BackPressed : PaymentRoutingEvent()
}
