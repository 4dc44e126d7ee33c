/*
 * Contract that the withdrawal screen binds to, built like the deposit contract. It has LiveData
 * for facilities, form items, the timer alert, navigation, errors and favourites, and commands for
 * facilities, form population, cards, favourites and promos. It also inherits the routing,
 * withdrawal data, communicator and footer contracts.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.commons.ui.state.WithdrawalFacilitiesState
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerVO

interface IWithdrawalViewModel : IViewModel, IPaymentRouterEventProducer, IPaymentDataAccumulator.Withdrawal,
        IPaymentCommunicator.Child, IFooterVMDelegate {

    /**
     * A timer alert for blocked states, like restrictionWithTimerState in the deposit contract.
     */
    val restrictionWithTimerState: LiveData<AlertWithTimerVO>

    val withdrawalFacilitiesState: LiveData<WithdrawalFacilitiesState>

    /**
     * Here the form items are a plain list of view objects, while the deposit contract wraps them
     * in DepositFormStateVO together with a promo.
     */
    val withdrawalFormState: LiveData<List<IViewObject>>

    val navigationEvent: LiveData<BaseScreenPayload>

    val errorData: LiveData<IErrorData>

    val withdrawalFacilityAddedToFavourites: LiveData<String>

    fun checkIsIdent(url: String): Boolean

    fun openIdentTicket()

    fun requestFacilities()

    fun selectFacility(facilityId: String)

    /**
     * Unlike the deposit contract, this takes no facility id.
     */
    fun retryFormRetrieval()

    fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle
    )

    fun deleteCard(maskId: String)

    fun acknowledgeLeavePromoResult()

    fun addFacilityToFavourites(id: String)

    fun removeFacilityFromFavourites(id: String)

    fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    )

    fun onRedirectUrlOpenedFromBlockedState()

    /**
     * leavePromo takes a promo id, while acknowledgeLeavePromoResult above takes no arguments.
     */
    fun leavePromo(promoId: String)

}
