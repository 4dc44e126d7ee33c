/*
 * Defines a withdrawal form use case that matches the deposit form contract. It publishes Resource
 * states of a WithdrawalForm on rxWithdrawalForm. Its Interaction requests a facility's root form,
 * assembles a FormManager from the SDK parts, limits, callbacks and lifecycle, and then submits
 * it. This means populateForm is meant to come before submitForm.
 */
package com.meldalor.payments.domain.usecase

import androidx.lifecycle.Lifecycle

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.WithdrawalForm
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form

import io.reactivex.Completable
import io.reactivex.Observable

interface IWithdrawalFormUC {
    val rxWithdrawalForm: Observable<Resource<WithdrawalForm>>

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

        fun submitForm(): Boolean
    }
}
