/*
 * Drives the withdrawal screen. When the payload has no form, it loads the user's withdrawal
 * facilities, but only if session and verification status allow it. It maps them into view state,
 * selects the first facility on the first load and maps the facility form stream into view
 * objects. When the payload carries a form, facilities are hidden and that form is mapped once.
 * Router events, accumulated payment data, communicator calls and restriction handling are
 * delegated to the injected objects. Every subscription is added to the on-clear disposables, so
 * all of them end together when the view model is cleared.
 */
package com.meldalor.payments.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.domain.model.WithdrawalForm
import com.meldalor.payments.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.ui.data.WithdrawalPayload
import com.meldalor.payments.ui.mapper.WithdrawalMapper
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.ui.viewmodel.child.util.WithdrawalViewModelUtil
import com.meldalor.payments.ui.vo.WithdrawalFacilitiesState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationStatus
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
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * The restriction presentation and interaction delegates come from
 * restrictionUC.createPresentation() and createInteraction(), each called once while the object is
 * built.
 */
class WithdrawalViewModel(private val payload: WithdrawalPayload,
                          private val router: IPaymentRouter,
                          internal val dataAccumulator: IPaymentDataAccumulator.Withdrawal,
                          private val paymentCommunicator: IPaymentCommunicator,
                          private val withdrawalFacilitieslUC: IWithdrawalFacilitiesUC,
                          private val withdrawalFormUC: IWithdrawalFormUC,
                          private val api: FonProvider,
                          private val sessionWatcher: ISessionController.Watcher,
                          private val verificationWatcher: IVerificationController.Watcher,
                          private val restrictionUC: IRestrictionUC,
                          private val isTablet: Boolean,
                          scopesProvider: IScopesProvider,
                          schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider),
        IWithdrawalViewModel,
        IPaymentRouterEventProducer by router,
        IPaymentDataAccumulator.Withdrawal by dataAccumulator,
        IPaymentCommunicator.Child by paymentCommunicator.child,
        IRestrictionUC.Presentation by restrictionUC.createPresentation(),
        IRestrictionUC.Interaction by restrictionUC.createInteraction() {

    override val withdrawalFacilitiesState = MutableLiveData<WithdrawalFacilitiesState>()
    override val withdrawalFormState = MutableLiveData<List<IViewObject>>()
    override val withdrawalFacilityAddedToFavourites = MutableLiveData<String>()
    /**
     * Holds the first restriction whose target is WITHDRAWAL_STICKY, or None; it is set with
     * postValue because that stream is not moved onto the UI scheduler.
     */
    override val staticLimitationVO: MutableLiveData<Optional<LimitationVO>> = MutableLiveData()

    /**
     * Facility requests, selection and favourite changes all go through this one interaction
     * instance.
     */
    private val withdrawalFacilitiesInteraction = withdrawalFacilitieslUC.createInteraction()
    internal val withdrawalFormInteraction = withdrawalFormUC.createInteraction()

    /**
     * Flips to true once, so only the first Data emission triggers automatic selection.
     */
    private var hasRetrievedFacilities = false
    /**
     * Set when a selected facility is reported on the facilities stream; while null,
     * retryFormRetrieval does nothing.
     */
    internal var selectedFacilityId: String? = null

    init {
        // The subscriptions are set up before requestFacilities runs below, so the view model is
        // already listening when the request starts.
        subscribeToFacilitiesChanges(scopesProvider, schedulersProvider)
        subscribeToSelectedFacilityChanges(scopesProvider, schedulersProvider)
        subscribeToFormChanges(scopesProvider, schedulersProvider)

        restrictionUC.rxRestrictions
                .map { restrictions ->
                    restrictions.firstOrNull { it.target == RestrictionTarget.WITHDRAWAL_STICKY }.toOptional()
                }
                .subscribe { staticLimitationVO.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

        // The request is skipped when a form was supplied, or when the current verification
        // snapshot does not allow withdrawal; a missing snapshot reaches the check as a null
        // status.
        if (payload.form == null && isWithdrawalAllowed()) {
            requestFacilities()
        }
    }

    private fun subscribeToFacilitiesChanges(scopesProvider: IScopesProvider, schedulersProvider: ISchedulerProvider) {
        if (payload.form == null) {
            // switchMap drops the inner stream for the previous status whenever a new verification
            // status arrives. If withdrawal is allowed, facilities are combined with the
            // facilities whose favourite state is being switched; otherwise NoFacilitiesAvailable
            // is emitted once.
            verificationWatcher.rxVerificationProcessStatus
                    .filterSome()
                    .switchMap { processStatus ->
                        if (isWithdrawalAllowed(processStatus.userStatus)) {
                            Observables.combineLatest(
                                    withdrawalFacilitieslUC.rxFacilities,
                                    withdrawalFacilitieslUC.rxFacilitiesWithFavStateSwitchingInProgress)
                            { facilities, wipFacilities ->
                                WithdrawalMapper.mapFacilities(facilities, wipFacilities)
                            }
                        } else Observable.just(WithdrawalFacilitiesState.NoFacilitiesAvailable)
                    }
                    .subscribeOn(schedulersProvider.computationScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .subscribe { mappingResult ->
                        withdrawalFacilitiesState.value = mappingResult
                        // Auto-select the first facility only on the first successful load
                        if (mappingResult is WithdrawalFacilitiesState.Data && !hasRetrievedFacilities) {
                            // For example, a first Data emission whose firstFacilityId is f1
                            // selects f1, while a later Data emission, such as one after a
                            // favourite toggle, leaves the user's choice alone.
                            hasRetrievedFacilities = true
                            // A null firstFacilityId means nothing is selected, but the flag stays
                            // set.
                            mappingResult.firstFacilityId?.let(this::selectFacility)
                        }
                    }
                    .addTo(scopesProvider.onClearDisposables)
        } else withdrawalFacilitiesState.value = WithdrawalFacilitiesState.Hidden
    }

    private fun subscribeToFormChanges(scopesProvider: IScopesProvider, schedulersProvider: ISchedulerProvider) {
        if (payload.form == null) {
            // Mapping runs on the computation scheduler, and the result is written to LiveData on
            // the UI scheduler.
            withdrawalFormUC.rxWithdrawalForm
                    .map { WithdrawalMapper.mapForm(it, isTablet) }
                    .subscribeOn(schedulersProvider.computationScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .subscribe { withdrawalFormState.value = it }
                    .addTo(scopesProvider.onClearDisposables)
        } else {
            // The supplied form is wrapped as WithdrawalForm.Data with a null first argument,
            // turned into a resource and mapped once right away, without a subscription.
            withdrawalFormState.value = WithdrawalMapper.mapForm(
                    WithdrawalForm.Data(null, payload.form).wrapIntoResource(), isTablet)
        }
    }

    private fun subscribeToSelectedFacilityChanges(scopesProvider: IScopesProvider, schedulersProvider: ISchedulerProvider) {
        // Picks the first facility flagged isSelected. Failed results and lists with no selection
        // are dropped, and distinctUntilChanged stops an equal facility from running the follow-up
        // step again. Each new facility is passed to the closure class built with this view model.
        withdrawalFacilitieslUC.rxFacilities
                .filterSuccess()
                .map { facilities -> facilities.firstOrNull { it.isSelected }.toOptional() }
                .filterSome()
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.computationScheduler)
                .flatMapCompletable(WithdrawalViewModelSubscribeToSelectedFacilityChangesClosure2(this))
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun requestFacilities() {
        // The returned disposable is tied to the clear scope so the request stops with the view
        // model.
        withdrawalFacilitiesInteraction.requestFacilities().addTo(scopesProvider.onClearDisposables)
    }

    override fun selectFacility(facilityId: String) {
        // selectedFacilityId is not set here.
        withdrawalFacilitiesInteraction.selectFacility(facilityId)
    }

    override fun retryFormRetrieval() {
        // Repeats the root form request for the last recorded facility id.
        selectedFacilityId?.let {
            withdrawalFormInteraction.requestRootForm(it)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    override fun addFacilityToFavourites(id: String) {
        withdrawalFacilitiesInteraction.addToFavourites(id).addTo(scopesProvider.onClearDisposables)
    }

    override fun removeFacilityFromFavourites(id: String) {
        withdrawalFacilitiesInteraction.removeFromFavourites(id).addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Passes the same arguments through to the form interaction along with the api provider, and
     * returns whatever that call returns.
     */
    override fun populateForm(
            form: Form,
            glue: FormManager.FormGlue,
            limits: FacilityDTO.Limits,
            generalSubmitCallback: FormManager.GeneralSubmitCallback,
            paymentSubmitCallback: FormManager.PaymentSubmitCallback,
            stringComposer: StringComposer,
            lifecycle: Lifecycle
    ) = withdrawalFormInteraction.populateForm(
            api, form, glue, limits, generalSubmitCallback, paymentSubmitCallback, stringComposer, lifecycle)

    /**
     * Uses the current verification snapshot instead of the stream, for the one-time check in
     * init.
     */
    private fun isWithdrawalAllowed() = isWithdrawalAllowed(verificationWatcher.verificationProcessStatus?.userStatus)

    /**
     * Both the session info and the verification status decide the outcome.
     */
    private fun isWithdrawalAllowed(userStatus: VerificationStatus?) = WithdrawalViewModelUtil.isWithdrawalAllowed(
            sessionWatcher.getSessionInfo(), userStatus)
}
