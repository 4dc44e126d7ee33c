/*
 * Builds a FormManager for a ticket form and delegates submission to it. populate assembles the
 * manager with the ticket form source and the deposit handle. It also picks one of two customer
 * support handles by ticket type and passes on the caller's glue, callbacks, string composer and
 * lifecycle. populate has to run before submit, because the manager is only assigned there.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.Lifecycle
import com.meldalor.ui.viewmodel.impl.BaseFormViewModel
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.meldalor.tickets.domain.TicketType

class TicketFormViewModel constructor(
    api: FonProvider,
    private val generalCustomerSupportHandle: CustomerSupportHandle,
    private val withdrawalCustomerSupportHandle: CustomerSupportHandle,
    private val depositHandle: DepositHandle,
    rx: RxEnvironment,
    override val isTablet: Boolean,
) : ITicketFormViewModel, BaseFormViewModel(api = api, rx = rx) {

    /**
     * Stays unassigned until populate runs, and calling submit first throws
     * UninitializedPropertyAccessException. Each later populate call replaces the manager.
     */
    private lateinit var formManager: FormManager

    override fun populate(
        form: Form,
        type: TicketType,
        glue: FormManager.FormGlue,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        ticketSubmitCallback: FormManager.TicketSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle
    ) {
        formManager = FormManager.Builder()
            .api(api)
            .form(form)
            .glue(glue)
            .source(FormSource.TICKET)
            .depositHandle(depositHandle)
            .customerSupportHandle(
                when (type) {
                    TicketType.GENERAL -> generalCustomerSupportHandle
                    TicketType.WITHDRAWAL -> withdrawalCustomerSupportHandle
                }
            )
            .generalSubmitCallback(generalSubmitCallback)
            .ticketSubmitCallback(ticketSubmitCallback)
            .stringComposer(stringComposer)
            .lifecycle(lifecycle)
            .build()
    }

    /**
     * The Boolean is whatever FormManager.submit returns.
     */
    override fun submit(): Boolean {
        return formManager.submit()
    }

    /**
     * Both lifecycle hooks are overridden with empty bodies, so this class does no work on start
     * or when the view is destroyed.
     */
    override fun onStart() {
    }

    override fun onDestroyView() {
    }
}
