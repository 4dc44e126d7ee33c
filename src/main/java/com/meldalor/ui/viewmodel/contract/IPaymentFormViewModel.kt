package com.meldalor.ui.viewmodel.contract

import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form

/**
 * The form of a payment: its fields, limits and the callbacks of its submission.
 */
interface IPaymentFormViewModel : IFormViewModel {

    fun populate(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer
    )
}
