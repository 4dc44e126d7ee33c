/*
 * Extends the form view-model contract with a single populate call. It takes a form, the ticket
 * Type, and the glue, submit, upload and string-composer collaborators from the form SDK.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.sdk.customer_support.helper.FileUploadCallback
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form

interface ITicketFormViewModel: IFormViewModel {

    fun populate(form: Form,
                 type: ITicketViewModel.Type,
                 glue: FormManager.FormGlue,
                 generalSubmitCallback: FormManager.GeneralSubmitCallback,
                 ticketSubmitCallback: FormManager.TicketSubmitCallback,
                 uploadCallback: FileUploadCallback,
                 stringComposer: StringComposer)
}
