/*
 * Contract for the deposit form: request and observe the root form, edit or remove saved cards,
 * then populate and submit a form. populateForm must come before submitForm.
 */
package com.meldalor.payments.commons.domain.usecase

import androidx.lifecycle.Lifecycle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IDepositFormUC {

    /**
     * Completes once the request is handled; the form itself arrives through rxDepositForm.
     */
    fun requestRootForm(facilityId: String): Completable

    /**
     * Emits loading, success, error and failure states of the form after requestRootForm.
     */
    val rxDepositForm: Observable<Resource<DepositForm>>

    /**
     * Returns the resulting card list wrapped in FallibleInstance.
     */
    fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean,
    ): Single<FallibleInstance<List<CardData>>>

    fun deleteCard(maskId: String): Single<FallibleInstance<List<CardData>>>

    fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle,
        deviceInfo: IDeviceInfo,
    )

    /**
     * In DepositFormUC this is false when no form has been populated.
     */
    fun submitForm(): Boolean
}
