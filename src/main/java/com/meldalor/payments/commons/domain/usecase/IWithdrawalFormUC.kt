/*
 * Contract for the withdrawal form. Card edit, delete and the form stream sit on the use case
 * itself, while requesting, populating and submitting the form go through an Interaction obtained
 * from createInteraction. populateForm must come before submitForm.
 */
package com.meldalor.payments.commons.domain.usecase

import androidx.lifecycle.Lifecycle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IWithdrawalFormUC {

    fun createInteraction(): Interaction

    fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean,
    ): Single<FallibleInstance<List<CardData>>>

    fun deleteCard(maskId: String): Single<FallibleInstance<List<CardData>>>

    /**
     * Delivers the states of the form requested through an Interaction.
     */
    val rxWithdrawalForm: Observable<Resource<WithdrawalForm>>

    interface Interaction {
        // Completes once handled; the form arrives through rxWithdrawalForm.
        fun requestRootForm(facilityId: String): Completable

        // Unlike the deposit contract, this takes no device info.
        fun populateForm(
            form: Form,
            glue: FormManager.FormGlue,
            limits: FacilityDTO.Limits,
            generalSubmitCallback: FormManager.GeneralSubmitCallback,
            paymentSubmitCallback: FormManager.PaymentSubmitCallback,
            stringComposer: StringComposer,
            lifecycle: Lifecycle,
        )

        // Returns a Boolean outcome and depends on a prior populateForm.
        fun submitForm(): Boolean
    }
}
