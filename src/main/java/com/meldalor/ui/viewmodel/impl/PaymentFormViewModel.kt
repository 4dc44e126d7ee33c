/*
 * Builds a payment form manager from the caller's form, glue, limits, callbacks and string
 * composer, and hands submission to it. populate must run before submit, because the manager is
 * lateinit and reading it earlier throws an uninitialized-property error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.viewmodel.contract.IPaymentFormViewModel

class PaymentFormViewModel(api: FonProvider, rx: RxEnvironment) : BaseFormViewModel(api, rx),
        IPaymentFormViewModel {

    private lateinit var formManager: FormManager

    override fun populate(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer
    ) {
        // Each populate call replaces the manager, so later submits go to the most recently built
        // one, and the source is always PAYMENT whatever the caller passes.
        formManager = FormManager.Builder()
            .api(api)
            .form(form)
            .glue(glue)
            .source(FormSource.PAYMENT)
            .generalSubmitCallback(generalSubmitCallback)
            .paymentSubmitCallback(paymentSubmitCallback)
            .stringComposer(stringComposer)
            .limits(limits)
            .build()
    }

    override fun submit(): Boolean = formManager.submit()
}
