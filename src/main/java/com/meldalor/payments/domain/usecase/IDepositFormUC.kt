/*
 * Defines a deposit form use case. rxDepositForm carries the form's Resource states. An
 * Interaction requests the root form for a facility, wires a FormManager from SDK parts with
 * populateForm, and then submits. Implementations may keep one manager per use case, so
 * populateForm is expected before submitForm.
 */
package com.meldalor.payments.domain.usecase

import androidx.lifecycle.Lifecycle

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form

import io.reactivex.Completable
import io.reactivex.Observable

interface IDepositFormUC {
    val rxDepositForm: Observable<Resource<DepositForm>>

    fun createInteraction(): Interaction

    interface Interaction {
        fun requestRootForm(facilityId: String): Completable

        fun populateForm(
            api: FonProvider,
            form: Form,
            glue: FormManager.FormGlue,
            limits: FacilityDTO.Limits,
            generalSubmitCallback: FormManager.GeneralSubmitCallback,
            paymentSubmitCallback: FormManager.PaymentSubmitCallback,
            stringComposer: StringComposer,
            lifecycle: Lifecycle
        )

        /**
         * Reports whether submission was attempted; false can also mean no form was populated.
         */
        fun submitForm(): Boolean
    }
}
