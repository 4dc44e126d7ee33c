/*
 * A sealed set of UI actions: show or dismiss a dialog, submit the form, or redirect to a Form or
 * a web endpoint, so a when over it can be exhaustive.
 */
package com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.sdk.form.model.Form

sealed class PaymentFormControllerUIEvent {

    data class ShowDialog(val dialogCreator: DialogContentHolder.ContentCreator<*>, val terminateOnCancel: Boolean) : PaymentFormControllerUIEvent()

    object DismissDialog : PaymentFormControllerUIEvent()

    object SubmitForm : PaymentFormControllerUIEvent()

    data class FormRedirect(val form: Form) : PaymentFormControllerUIEvent()

    data class WebRedirect(val endpoint: String) : PaymentFormControllerUIEvent()
}
