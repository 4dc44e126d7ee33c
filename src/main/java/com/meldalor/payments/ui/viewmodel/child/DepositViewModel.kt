/*
 * Drives a deposit screen by turning use-case streams into LiveData for the view: the payment
 * facilities list, the form of the selected facility with an optional first-deposit promo, and a
 * sticky deposit restriction. When the payload already carries a form, the facilities list is
 * hidden and that form is mapped once; otherwise facilities are requested and loaded. Selecting a
 * facility changes the facilities stream, which makes the form use case request that facility's
 * root form and emit it through rxDepositForm. Every subscription is added to onClearDisposables,
 * so all of them end when the view model is cleared.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.payments.domain.repository.IDepositPromoBackOfficeDataSource
import com.meldalor.payments.domain.usecase.IDepositFacilitiesUC
import com.meldalor.payments.domain.usecase.IDepositFormUC
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.mapper.DepositMapper
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.viewmodel.child.util.DepositViewModelUtil
import com.meldalor.payments.ui.vo.DepositFacilitiesState
import com.meldalor.payments.ui.vo.DepositFormStateVO
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionTarget
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.meldalor.utils.filterSuccess
import com.meldalor.utils.wrapIntoResource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import timber.log.Timber

/**
 * Child, Presentation and Interaction calls are delegated to objects obtained once at
 * construction, so each view model has its own restriction presentation and interaction instances.
 */
class DepositViewModel(
    private val payload: DepositPayload,
    private val router: IPaymentRouter,
    private val paymentCommunicator: IPaymentCommunicator,
    private val depositFacilitiesUC: IDepositFacilitiesUC,
    private val depositFormUC: IDepositFormUC,
    private val api: FonProvider,
    private val verificationWatcher: IVerificationController.Watcher,
    private val restrictionUC: IRestrictionUC,
    private val depositPromoDataSource: IDepositPromoBackOfficeDataSource,
    private val isTablet: Boolean,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IDepositViewModel, IPaymentRouterEventProducer,
    IPaymentCommunicator.Child by paymentCommunicator.child,
    IRestrictionUC.Presentation by restrictionUC.createPresentation(),
    IRestrictionUC.Interaction by restrictionUC.createInteraction() {

    override val depositFacilitiesState = MutableLiveData<DepositFacilitiesState>()
    override val depositFormState = MutableLiveData<DepositFormStateVO>()
    override val depositFacilityAddedToFavourites = SingleLiveEvent<String>()
    /**
     * Holds the first restriction whose target is DEPOSIT_STICKY, or None when the latest list has
     * no such entry.
     */
    override val staticLimitationVO = MutableLiveData<Optional<LimitationVO>>()

    /**
     * Ensures automatic selection of the first facility happens at most once, on the first Data
     * state only.
     */
    private var hasRetrievedFacilities = false
    private val depositFacilitiesInteraction = depositFacilitiesUC.createInteraction()
    private val depositFormInteraction = depositFormUC.createInteraction()

    init {
        // The returned value is not kept here; subscribeToFormChanges calls this again to get the
        // stream it combines.
        depositPromoDataSource.getFirstDepositPromo()

        // All subscriptions are in place before the initial facilities request below is issued.
        subscribeToFacilitiesChanges(scopesProvider, schedulersProvider)
        subscribeToSelectedFacilityChanges(scopesProvider, schedulersProvider)
        subscribeToFormChanges(scopesProvider, schedulersProvider)

        // postValue is used because this chain has no observeOn, so emissions may arrive on a
        // background thread.
        restrictionUC.rxRestrictions
            .map { restrictions ->
                restrictions
                    .firstOrNull { it.target == RestrictionTarget.DEPOSIT_STICKY }
                    .toOptional()
            }
            .subscribe { limitation ->
                staticLimitationVO.postValue(limitation)
            }.addTo(scopesProvider.onClearDisposables)

        // With a preset form there is no facilities list to load; otherwise the payload's default
        // facility ID is passed so it can be preselected.
        if (payload.form == null) {
            requestFacilities(payload.defaultDepositFacilityID)
        }
    }

    private fun subscribeToFacilitiesChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ) {
        if (payload.form == null) {
            // switchMap drops the previous inner stream on every new verification status, so a
            // user who loses deposit permission immediately sees NoFacilitiesAvailable.
            verificationWatcher.rxVerificationProcessStatus
                .filterSome()
                .switchMap { processStatus ->
                    if (DepositViewModelUtil.isDepositAllowed(processStatus.userStatus)) {
                        // Emits nothing until both sources have emitted once, then re-maps on a
                        // change from either, such as a favourite toggle in progress.
                        Observables.combineLatest(
                            depositFacilitiesUC.rxFacilities,
                            depositFacilitiesUC.rxFacilitiesWithFavStateSwitchingInProgress
                        ) { facilities, favs -> DepositMapper.mapFacilities(facilities, favs) }
                    } else {
                        Observable.just<DepositFacilitiesState>(DepositFacilitiesState.NoFacilitiesAvailable)
                    }
                }
                .subscribeOn(schedulersProvider.computationScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe { state ->
                    depositFacilitiesState.value = state

                    // Example: the first Data state has firstFacilityId "a" and no default ID in
                    // the payload, so "a" is selected; later Data states never reselect, even if
                    // the first facility changes.
                    if (state is DepositFacilitiesState.Data && !hasRetrievedFacilities) {
                        hasRetrievedFacilities = true
                        if (payload.defaultDepositFacilityID == null) {
                            state.firstFacilityId?.let(::selectFacility)
                        }
                    }
                }
                .addTo(scopesProvider.onClearDisposables)
        } else {
            // setValue is called during init, so the view model must be constructed on the main
            // thread.
            depositFacilitiesState.value = DepositFacilitiesState.Hidden
        }
    }

    private fun subscribeToSelectedFacilityChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ) {
        // Reduces each successful facilities list to the ID of its first selected facility,
        // skipping lists with none selected; distinctUntilChanged means the selections a, a, b
        // request the form for a and b only, so refreshing or favouriting the list does not reload
        // the form.
        depositFacilitiesUC.rxFacilities
            .filterSuccess()
            .map { facilities -> facilities.firstOrNull { it.isSelected }?.id.toOptional() }
            .filterSome()
            .distinctUntilChanged()
            .subscribeOn(schedulersProvider.computationScheduler)
            .flatMapCompletable { facilityId -> depositFormInteraction.requestRootForm(facilityId) }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun subscribeToFormChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ) {
        // A failed promo lookup is logged and replaced by None, so the combined stream below still
        // emits form states.
        val firstDepositPromo = depositPromoDataSource.getFirstDepositPromo()
            .toObservable()
            .doOnError { e -> Timber.e(e) }
            .onErrorReturnItem(None)

        val formState = if (payload.form == null) {
            depositFormUC.rxDepositForm.map { depositForm -> DepositMapper.mapForm(depositForm, isTablet) }
        } else {
            // The payload form is wrapped as a single DepositForm.Data resource with no facility,
            // and mapping runs once at subscription.
            Observable.just(DepositMapper.mapForm(DepositForm.Data(null, payload.form).wrapIntoResource(), isTablet))
        }

        // No form state reaches the view until the promo source has emitted once; afterwards each
        // new form is paired with the last promo.
        Observables.combineLatest(
            firstDepositPromo,
            formState,
            { promo, items -> DepositFormStateVO(items, promo.toNullable()) })
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { viewObject ->
                depositFormState.value = viewObject
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The public refresh passes no default ID, so reloading does not force a preselected facility.
     */
    override fun requestFacilities() = requestFacilities(null)

    private fun requestFacilities(defaultSelectedFacilityId: String?) {
        // The request's disposable is tied to onClearDisposables, so an unfinished request is
        // disposed when the view model is cleared.
        depositFacilitiesInteraction.requestFacilities(defaultSelectedFacilityId).addTo(scopesProvider.onClearDisposables)
    }

    override fun selectFacility(facilityId: String) {
        depositFacilitiesInteraction.selectFacility(facilityId)
    }

    override fun addFacilityToFavourites(id: String) {
        // Both favourite operations are disposed on clear; their in-progress state reaches the
        // view through rxFacilitiesWithFavStateSwitchingInProgress in the facilities mapping.
        depositFacilitiesInteraction.addToFavourites(id)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun removeFacilityFromFavourites(id: String) {
        depositFacilitiesInteraction.removeFromFavourites(id)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle
    ) {
        // Forwards the view's form pieces unchanged, adding the injected api provider that the
        // view does not hold.
        depositFormInteraction.populateForm(
            api,
            form,
            glue,
            limits,
            generalSubmitCallback,
            paymentSubmitCallback,
            stringComposer,
            lifecycle,
        )
    }

    // IPaymentRouterEventProducer
    override fun acceptRoutingEvent(event: PaymentRoutingEvent) = router.acceptRoutingEvent(event)
}
