/*
 * Contract that the deposit screen binds to, implemented by DepositViewModel. It has LiveData
 * outputs for facilities, form, offers, alerts, errors and navigation, and commands for facility
 * selection, form population, offers, cards and favourites. It also inherits the routing,
 * communicator, deposit amount and footer contracts, so the screen reaches all of them through
 * this one type.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.commons.ui.state.DepositFacilitiesState
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferVO
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerVO
import com.gojuno.koptional.Optional

interface IDepositViewModel : IViewModel, IPaymentRouterEventProducer, IPaymentCommunicator.Child,
        IPaymentDataAccumulator.Deposit, IFooterVMDelegate {

    val depositFacilitiesState: LiveData<DepositFacilitiesState>

    val depositFormState: LiveData<DepositFormStateVO>

    /**
     * Shown while a content or CPS deposit block offers a redirect URL with a timer.
     * onRedirectUrlOpenedFromBlockedState hides it.
     */
    val restrictionWithTimerState: LiveData<AlertWithTimerVO>

    val navigationEvent: LiveData<BaseScreenPayload>

    val errorData: LiveData<IErrorData>

    val offers: LiveData<List<IViewObject>>

    /**
     * An empty Optional means no minimum-deposit alert should be shown.
     */
    val offerMinDepositAlert: LiveData<Optional<AlertVO>>

    val depositFacilityAddedToFavourites: LiveData<String>

    val toggleFavouriteFacilityError: LiveData<ErrorData>

    fun checkIsIdent(url: String): Boolean

    fun openIdentTicket()

    fun requestFacilities()

    fun selectFacility(facilityId: String)

    /**
     * Requests the root form again for the given facility, for example after a failed load.
     */
    fun retryFormRetrieval(facilityId: String)

    /**
     * Passes the form, its callbacks and the lifecycle to the form use case.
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

    /**
     * Selecting the offer that is already selected has no effect.
     */
    fun selectOffer(offer: DepositOfferVO)

    fun deleteCard(maskId: String)

    fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    )

    fun onRedirectUrlOpenedFromBlockedState()

    fun addFacilityToFavourites(id: String)

    fun removeFacilityFromFavourites(id: String)

}
