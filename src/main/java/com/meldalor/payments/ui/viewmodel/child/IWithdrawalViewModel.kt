/*
 * Defines what a withdrawal screen's view model must offer, following the deposit contract's
 * shape. It also inherits IPaymentDataAccumulator.Withdrawal, so the same object accumulates
 * withdrawal payment data as well as presenting it. Facilities, favourite-added ids, form state
 * and a static limitation are exposed as LiveData, and commands go back through the declared
 * functions.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.ui.vo.WithdrawalFacilitiesState
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.gojuno.koptional.Optional

interface IWithdrawalViewModel : IViewModel,
    IPaymentRouterEventProducer,
    IPaymentDataAccumulator.Withdrawal,
    IPaymentCommunicator.Child,
    IRestrictionUC.Presentation,
    IRestrictionUC.Interaction {

    fun addFacilityToFavourites(id: String)
    fun getStaticLimitationVO(): LiveData<Optional<LimitationVO>>
    fun getWithdrawalFacilitiesState(): LiveData<WithdrawalFacilitiesState>
    fun getWithdrawalFacilityAddedToFavourites(): LiveData<String>
    /**
     * Unlike the deposit contract, form state is a plain list of IViewObject items rather than a
     * dedicated state type.
     */
    fun getWithdrawalFormState(): LiveData<List<IViewObject>>
    fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle
    )
    fun removeFacilityFromFavourites(id: String)
    fun requestFacilities()
    /**
     * Has no counterpart in the deposit contract, which offers no way to retry getting the form.
     */
    fun retryFormRetrieval()
    fun selectFacility(facilityId: String)
}
