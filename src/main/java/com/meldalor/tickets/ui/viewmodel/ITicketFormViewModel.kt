/*
 * Contract for a ticket form view model. On top of the base form contract it adds a tablet flag
 * and a populate step that takes the form, its ticket type, glue, both submit callbacks, a string
 * composer and a lifecycle.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.Lifecycle
import com.meldalor.core.ui.viewmodel.contract.IFormViewModel
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.meldalor.tickets.domain.TicketType

interface ITicketFormViewModel : IFormViewModel {
    val isTablet: Boolean
    fun populate(
        form: Form,
        type: TicketType,
        glue: FormManager.FormGlue,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        ticketSubmitCallback: FormManager.TicketSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle
    )
}
