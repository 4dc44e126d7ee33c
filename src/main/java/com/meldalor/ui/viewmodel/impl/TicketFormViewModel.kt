/*
 * Builds a ticket-sourced FormManager from a form, its callbacks and a string composer, then hands
 * submission to it. populate has to run before submit, because submit reads the lateinit manager
 * and would throw UninitializedPropertyAccessException if it were never set.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.customer_support.helper.FileUploadCallback
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.viewmodel.contract.ITicketFormViewModel
import com.meldalor.ui.viewmodel.contract.ITicketViewModel

class TicketFormViewModel(
    api: FonProvider, rx: RxEnvironment
) : BaseFormViewModel(api, rx), ITicketFormViewModel {
    private lateinit var formManager: FormManager

    override fun populate(
        form: Form,
        type: ITicketViewModel.Type,
        glue: FormManager.FormGlue,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        ticketSubmitCallback: FormManager.TicketSubmitCallback,
        uploadCallback: FileUploadCallback,
        stringComposer: StringComposer
    ) {
        // Each populate call replaces the previous manager, so submit goes to the most recently
        // populated form.
        formManager = FormManager.Builder()
            .api(api)
            .form(form)
            .glue(glue)
            .source(FormSource.TICKET)
            .customerSupportType(
                when (type) {
                    ITicketViewModel.Type.GENERAL -> "general"
                    ITicketViewModel.Type.WITHDRAWAL -> "withdraw"
                }
            )
            .generalSubmitCallback(generalSubmitCallback)
            .ticketSubmitCallback(ticketSubmitCallback)
            .fileUploadCallback(uploadCallback)
            .stringComposer(stringComposer)
            .build()
    }

    override fun submit() = formManager.submit()
}
