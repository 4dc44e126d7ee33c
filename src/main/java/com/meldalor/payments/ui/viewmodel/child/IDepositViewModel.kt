/*
 * Defines what a deposit screen's view model must offer. It combines the routing, parent-child
 * payment communication and restriction presentation and interaction contracts, and adds
 * deposit-specific members. Facility lists, favourite-added ids, form state and a static
 * limitation reach the view as LiveData. The view sends commands back to request, select and
 * favourite facilities and to build a payment form.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.vo.DepositFacilitiesState
import com.meldalor.payments.ui.vo.DepositFormStateVO
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.gojuno.koptional.Optional

interface IDepositViewModel : IViewModel,
    IPaymentRouterEventProducer,
    IPaymentCommunicator.Child,
    IRestrictionUC.Presentation,
    IRestrictionUC.Interaction {

    fun addFacilityToFavourites(id: String)
    fun getDepositFacilitiesState(): LiveData<DepositFacilitiesState>
    fun getDepositFacilityAddedToFavourites(): LiveData<String>
    fun getDepositFormState(): LiveData<DepositFormStateVO>
    /**
     * Wrapped in Optional so observers can get an explicit empty value instead of null.
     */
    fun getStaticLimitationVO(): LiveData<Optional<LimitationVO>>
    /**
     * Takes both submit callbacks, the facility's limits and the caller's Lifecycle together, so
     * one call has everything needed to wire the form.
     */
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
    fun selectFacility(facilityId: String)
}
