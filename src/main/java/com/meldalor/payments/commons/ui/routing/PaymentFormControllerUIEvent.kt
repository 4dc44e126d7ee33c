/*
 * Models every UI event a form controller can emit as one sealed hierarchy, so a `when` over it
 * can cover every case without an `else`: notifications, showing or dismissing a dialog,
 * submitting, and redirects to another form, a rid target or a web page.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.ui.state.PaymentNotification

/**
 * [PaymentFormControllerUIEvent] - коллекция всех возможных событий, которые могут быть инициированы из [IFormController]
 */
sealed class PaymentFormControllerUIEvent {

    // ---------- Common events ----------

    data class SendNotification(
        val message: PaymentNotification
    ) : PaymentFormControllerUIEvent()

    /**
     * Leaving out `isCancelable` gives a cancelable dialog, and `terminateOnCancel` must always be
     * passed.
     */
    data class ShowDialog(
        val dialogCreator: IDialogContentCreator<*>,
        val terminateOnCancel: Boolean,
        val isCancelable: Boolean = true
    ) : PaymentFormControllerUIEvent()

    /**
     * Payload-free events are singleton objects, so handlers can match them directly.
     */
    object DismissDialog : PaymentFormControllerUIEvent()

    // ---------- Form results events ----------

    object SubmitForm : PaymentFormControllerUIEvent()

    /**
     * `defaultFacilityID` is null unless the sender supplies one.
     */
    data class FormRedirect(
        val form: Form,
        val defaultFacilityID: String? = null
    ) : PaymentFormControllerUIEvent()

    data class ZalvovikRedirect(
        val rid: String
    ) : PaymentFormControllerUIEvent()

    /**
     * Nested as sealed, so a handler can match all web redirects at once or each page kind on its
     * own.
     */
    sealed class WebRedirect : PaymentFormControllerUIEvent() {

        data class FormPage(
            val url: String,
            val isExternal: Boolean
        ) : WebRedirect()

        data class InfoPage(
            val url: String
        ) : WebRedirect()
    }
}
