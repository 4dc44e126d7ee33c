/*
 * Drives the withdrawal screen by turning facility lists, loyalty promo blockers, account
 * restrictions and session verification flags into one facilities state, and the chosen facility's
 * form plus the footer into a list of view objects. Data moves from use-case streams through
 * RxJava combinators on the computation scheduler into LiveData on the UI scheduler, and every
 * subscription is tied to the clear-disposables scope. Selecting a facility (the first one
 * automatically, later by the user) feeds the selected-facility stream, which resets the shared
 * payment data accumulator and requests that facility's root form for the form stream to map. When
 * the payload already carries a form, the facilities section is hidden, no facility list is
 * requested, and that form is mapped once. Card edits, deletions and additions re-request
 * facilities, while leaving a promo updates relays that the combined facilities stream observes.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.core.common.ext.isNonNullAndZero
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.filterSuccess
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.PaymentFavoriteSumsSettings
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyWithdrawalBlockersUC
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.payments.api.ui.data.WithdrawalPayload
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.LeavingPromoStatus
import com.meldalor.payments.commons.ui.state.WithdrawalBlockedContent
import com.meldalor.payments.commons.ui.state.WithdrawalFacilitiesState
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.mapper.WithdrawalMapper
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerVO
import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.Locale

/**
 * Implements the screen contract with its own streams plus three delegated interfaces: accumulated
 * payment data, footer behaviour and the communicator's child side are forwarded to the injected
 * objects, so members used here without a receiver, such as amount and rxFooterState, resolve
 * through these delegates or the base class.
 */
@Suppress("LambdaParameterEventTrailing")
class WithdrawalViewModel(
    private val payload: WithdrawalPayload,
    private val router: IPaymentRouter,
    private val dataAccumulator: IPaymentDataAccumulator.Withdrawal,
    private val paymentCommunicator: IPaymentCommunicator,
    private val withdrawalFacilitiesUC: IWithdrawalFacilitiesUC,
    private val loyaltyWithdrawalBlockersUC: ILoyaltyWithdrawalBlockersUC,
    private val withdrawalFormUC: IWithdrawalFormUC,
    private val withdrawalProblemStateFromContentUC: PaymentProblemStateFromContentUC,
    private val profileWatcher: IProfileController.Watcher,
    private val restrictionWatcher: IRestrictionsController.Watcher,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val currencyFormatter: ICurrencyFormatter,
    private val verificationRestrictionProblemStateCreator: IVerificationRestrictionProblemStateCreator,
    private val identTicketUC: IIdentTicketUC,
    private val contentRepository: IContentRepositoryRx,
    private val localeManager: ILocaleManager,
    private val appMetaInfo: IAppMetaInfo,
    private val sessionWatcher: ISessionController.Watcher,
    private val intentHandler: IIntentHandler,
    private val profileSettingsController: IProfileSettingsController,
    private val addCardEventUC: IAddCardEventUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val appFeatures: IAppFeatures,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWithdrawalViewModel,
    IPaymentRouterEventProducer,
    IPaymentDataAccumulator.Withdrawal by dataAccumulator,
    IFooterVMDelegate by footerVMDelegate,
    IPaymentCommunicator.Child by paymentCommunicator.child {


    // Limits automatic first-facility selection to the first Data state; later Data states, for
    // example after a card is added and facilities are re-requested, leave the current selection
    // alone.
    private var hasRetrievedFacilities: Boolean = false

    // Becomes true once the user opens the redirect URL from a blocked state; from then on the CPS
    // and verification branches emit AlertWithTimerVO.Hidden instead of a timer alert, and nothing
    // in this class sets it back to false.
    private var redirectUrlWasOpened: Boolean = false

    // Id of the facility whose root form was last requested, written from the selected-facility
    // stream; form retry and the card edit and delete callbacks read it. It stays null until a
    // selected facility arrives, and while null, retry does nothing and facility requests go out
    // with no id.
    private var selectedFacilityId: String? = null

    // Hidden when the payload carries a form; otherwise the output of whichever blocked,
    // restricted or normal branch the combined facilities stream picks.
    override val withdrawalFacilitiesState: MutableLiveData<WithdrawalFacilitiesState> = MutableLiveData()

    // Mapped form view objects with the footer view objects appended after them.
    override val withdrawalFormState: MutableLiveData<List<IViewObject>> = MutableLiveData()

    override val withdrawalFacilityAddedToFavourites: MutableLiveData<String> = MutableLiveData()

    // Receives ident ticket payloads from openIdentTicket through subscribeTo as one-off
    // navigation events.
    override val navigationEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()

    // Timer alert for the CPS and verification blocked states; a new value is posted only when it
    // differs from the current one.
    override val restrictionWithTimerState: MutableLiveData<AlertWithTimerVO> = MutableLiveData()
    // Carries the error data of a failed card edit or deletion.
    override val errorData: MutableLiveData<IErrorData> = MutableLiveData()

    // Created once per view model; facility requests, selection and favourite toggling all go
    // through this single interaction.
    private val withdrawalFacilitiesInteraction = withdrawalFacilitiesUC.createInteraction()
    // Shared by the selected-facility stream, form retry and populateForm, so root-form requests
    // and form population go through one interaction.
    private val withdrawalFormInteraction = withdrawalFormUC.createInteraction()

    // None means no leave operation is running and no result awaits acknowledgement. The
    // promo-blocker branch maps every emission of this relay, so each status change rebuilds the
    // blocked state.
    private val rxLeavingPromoStatus: BehaviorRelay<Optional<LeavingPromoStatus>> =
        BehaviorRelay.createDefault(None)

    // Promo ids left successfully by this view model; blockers with these ids are filtered out, so
    // a left promo stops blocking as soon as the leave succeeds, whatever the blocker stream still
    // reports.
    private val rxCancelledPromoIds: BehaviorRelay<List<String>> =
        BehaviorRelay.createDefault(emptyList())

    init {
        // Registers this screen kind with the base view model before any stream starts.
        setScreen(ScreenKind.WITHDRAWAL)

        // Asks the loyalty use case for withdrawal blockers, which the facilities stream combines
        // with the cancelled promo ids.
        loyaltyWithdrawalBlockersUC.requestOnce()

        // The streams are wired before any facility request is issued, so they are already
        // observing when results come back.
        subscribeToFacilitiesChanges(scopesProvider, schedulersProvider)

        subscribeToSelectedFacilityChanges(scopesProvider, schedulersProvider)
        subscribeToFormChanges(scopesProvider, schedulersProvider)

        // With a prefilled form there is no facility list to show, so facilities are requested
        // only when the payload has no form.
        if (payload.form == null) {
            requestFacilities()
        }

        // A card added elsewhere re-requests facilities with no id; this subscription is made
        // whether or not the payload carries a form.
        addCardEventUC.cardAddedSignal
            .subscribe {
                requestFacilities()
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Picks the facilities state from five inputs and writes it to withdrawalFacilitiesState. The
    // first Data state also triggers selection of its first facility. With a prefilled form it
    // sets Hidden and subscribes to nothing.
    private fun subscribeToFacilitiesChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        if (payload.form != null) {
            withdrawalFacilitiesState.value = WithdrawalFacilitiesState.Hidden
            return
        }

        // Drops blockers for promos already left here; for example, blockers with promo ids A and
        // B and cancelled ids [A] give [B], and the blocker branch then shows B.
        val facilitiesStream = Observables.combineLatest(
            loyaltyWithdrawalBlockersUC.getRxWithdrawalBlockers(),
            rxCancelledPromoIds,
        ) { blockers: List<LoyaltyEntity.WithdrawalBlocker>, cancelledPromoIds: List<String> ->
            blockers.filter { it.promoId !in cancelledPromoIds }
        }

        // Evaluates to true when at least one restriction is a Restriction.Withdrawal whose
        // oneTimeLimit or totalLimit passes isNonNullAndZero, since the class-comparison part of
        // the expression is false for every restriction. distinctUntilChanged skips re-emissions
        // of an equal list.
        val hasRestrictions = restrictionWatcher
            .rxWithdrawalRestrictions
            .distinctUntilChanged()
            .map { restrictions ->
                restrictions.any { restriction ->
                    restriction is Restriction.Withdrawal
                            && (Restriction.Withdrawal::class
                            != Restriction.Withdrawal::class
                            &&
                            Restriction.Deposit::class
                            != Restriction.Withdrawal::class
                            || restriction.oneTimeLimit.isNonNullAndZero()
                            || restriction.totalLimit.isNonNullAndZero())
                }
            }

        // Each session flag below reads false when the session optional is empty or the nested
        // field is missing.
        val isWithdrawalBlockedVerification = sessionWatcher.rxSessionInfo
            .distinctUntilChanged()
            .map {
                // True only when restriction tags exist and mark withdrawal as blocked pending
                // verification.
                it.toNullable()?.restrictionTags?.isWithdrawalBlockedVerification == true
            }
        val isWithdrawalBlockedCPS = sessionWatcher.rxSessionInfo
            .distinctUntilChanged()
            .map {
                // True only when CPS data exists and reports the account as locked.
                it.toNullable()?.cps?.isLocked == true
            }
        val isVideoIdentPending = sessionWatcher.rxSessionInfo
            .distinctUntilChanged()
            .map {
                // Video ident counts as pending when its state is FAILED or REQUIRED; any other
                // state, or no session, gives false.
                it.toNullable()?.videoIdentState == SessionInfo.VideoIdentState.FAILED
                        || it.toNullable()?.videoIdentState == SessionInfo.VideoIdentState.REQUIRED
            }

        // combineLatest emits only after all five inputs have emitted once, then on every change
        // of any input. The when picks the first true case in this order: video ident, CPS lock,
        // verification block, withdrawal restriction, promo blocker, normal facility list.
        // switchMap disposes the previous branch's stream whenever a new combination arrives.
        Observables
            .combineLatest(
                facilitiesStream,
                hasRestrictions,
                isWithdrawalBlockedVerification,
                isWithdrawalBlockedCPS,
                isVideoIdentPending,
            )
            .switchMap { (withdrawalBlockers, hasRestriction, isWithdrawalVerification, isCps, isVideoIdentNeeded) ->
                return@switchMap when {
                    // Video ident branch: the title depends on the betting-terms flag, while the
                    // description and button text are fixed resources.
                    isVideoIdentNeeded -> withdrawalProblemStateFromContentUC
                        .getVideoIdentProblemState()
                        .map {
                            val problemStateTitle = if (appFeatures.useBettingTermsV2) {
                                IStringVO.Resource(R.string.payments_withdrawal_empty_title_videoident_failed_2)
                            } else {
                                IStringVO.Resource(R.string.payments_withdrawal_empty_title_videoident_failed)
                            }
                            val problemStateMessage = IStringVO.Resource(R.string.payments_empty_description_videoident_failed)
                            val problemStateButtonText = IStringVO.Resource(R.string.payments_empty_action_make_request)
                            // A null redirectUrl leaves the tag null even though the retry button
                            // stays enabled.
                            val action = it.redirectUrl
                                ?.let { url -> PaymentsProblemStateAction.ActionOpenUrl(Uri.parse(url)) }
                            val problemStateVO = ProblemStateVO(
                                title = problemStateTitle,
                                description = problemStateMessage,
                                retryButtonEnabled = true,
                                retryButtonText = problemStateButtonText,
                                tag = action,
                            )
                            WithdrawalFacilitiesState.Error(problemStateVO)
                        }
                        .toObservable()

                    // CPS branch: first updates the timer alert as a side effect, then builds a
                    // problem state from the content strings.
                    isCps -> withdrawalProblemStateFromContentUC
                        .getCpsProblemStateFromContent()
                        .doOnSuccess { info ->
                            val alertWithTimer = if (info.timer > 0 && info.redirectUrl != null && !redirectUrlWasOpened) {
                                // Shown only if the timer is positive, a redirect URL exists and
                                // it has not been opened; for example timer 30 with a URL gives
                                // Shown with 30, while timer 0 gives Hidden.
                                AlertWithTimerVO.Shown(
                                    IStringVO.Resource(R.string.payments_alert_description_blocked_verification),
                                    info.timer,
                                    info.redirectUrl!!,
                                )
                            } else {
                                AlertWithTimerVO.Hidden
                            }
                            // Comparing with the current value skips posting an equal alert when
                            // session info re-emits. postValue is used because this runs on a
                            // scheduler thread.
                            if (alertWithTimer != restrictionWithTimerState.value) {
                                restrictionWithTimerState.postValue(alertWithTimer)
                            }
                        }.map {

                            // Content strings become plain string objects. The button is enabled
                            // only when a redirect URL exists, and its tag opens that URL.
                            val problemStateVO = ProblemStateVO(
                                title = it.title?.let(IStringVO::Plain),
                                description = it.description?.let(IStringVO::Plain),
                                retryButtonEnabled = it.redirectUrl != null,
                                retryButtonText = it.buttonText?.let(IStringVO::Plain),
                                tag = it.redirectUrl?.let { url -> PaymentsProblemStateAction.ActionOpenUrl(Uri.parse(url)) },
                            )

                            WithdrawalFacilitiesState.Error(problemStateVO)
                        }
                        .toObservable()

                    // Verification branch: the same alert and problem-state handling as the CPS
                    // branch, but built from getProblemStateFromContent.
                    isWithdrawalVerification -> withdrawalProblemStateFromContentUC
                        .getProblemStateFromContent()
                        .doOnSuccess { info ->
                            val alertWithTimer = if (info.timer > 0 && info.redirectUrl != null && !redirectUrlWasOpened) {
                                AlertWithTimerVO.Shown(
                                    IStringVO.Resource(R.string.payments_alert_description_blocked_verification),
                                    info.timer,
                                    info.redirectUrl!!,
                                )
                            } else {
                                AlertWithTimerVO.Hidden
                            }
                            if (alertWithTimer != restrictionWithTimerState.value) {
                                restrictionWithTimerState.postValue(alertWithTimer)
                            }
                        }.map {

                            val problemStateVO = ProblemStateVO(
                                title = it.title?.let(IStringVO::Plain),
                                description = it.description?.let(IStringVO::Plain),
                                retryButtonEnabled = it.redirectUrl != null,
                                retryButtonText = it.buttonText?.let(IStringVO::Plain),
                                tag = it.redirectUrl?.let { url -> PaymentsProblemStateAction.ActionOpenUrl(Uri.parse(url)) },
                            )

                            WithdrawalFacilitiesState.Error(problemStateVO)
                        }
                        .toObservable()

                    // Restriction branch: the creator receives the unavailable title matching the
                    // betting-terms flag.
                    hasRestriction -> verificationRestrictionProblemStateCreator
                        .createProblemStateVO(
                            if (appFeatures.useBettingTermsV2) {
                                IStringVO.Resource(R.string.payment_withdrawal_unavailable_title_2)
                            } else {
                                IStringVO.Resource(R.string.payment_withdrawal_unavailable_title)
                            },
                        )
                        .map { optProblemStateVO ->
                            val problemStateVO = optProblemStateVO.toNullable()?.copy(
                                title = if (appFeatures.useBettingTermsV2) {
                                    IStringVO.Resource(R.string.rd_withdraw_in_unavailable_2)
                                } else {
                                    IStringVO.Resource(R.string.rd_withdraw_in_unavailable)
                                },
                            ) ?: ProblemStateVO(
                                title = if (appFeatures.useBettingTermsV2) {
                                    IStringVO.Resource(R.string.payment_withdrawal_unavailable_title_2)
                                } else {
                                    IStringVO.Resource(R.string.payment_withdrawal_unavailable_title)
                                },
                                retryButtonEnabled = true,
                                retryButtonText = IStringVO.Resource(R.string.action_support),
                                tag = PaymentsProblemStateAction.ActionOpenSupport,
                            )

                            WithdrawalFacilitiesState.Error(problemStateVO)
                        }
                        .toObservable()

                    // Only the first remaining blocker is shown; the state is rebuilt on each
                    // leave-status change so the screen can show progress and results.
                    withdrawalBlockers.isNotEmpty() -> {
                        rxLeavingPromoStatus.map { leavingPromoStatus ->
                            createState(withdrawalBlockers.first(), leavingPromoStatus.toNullable())
                        } }

                    else -> createStateStream()
                }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { state ->
                withdrawalFacilitiesState.value = state
                // Runs once, on the first Data state; firstFacilityId may be null, and then
                // nothing is selected but the flag is still set.
                if (state is WithdrawalFacilitiesState.Data && !hasRetrievedFacilities) {
                    hasRetrievedFacilities = true
                    // initially select the first facility
                    state.firstFacilityId?.let(::selectFacility)
                }
            }.addTo(scopesProvider.onClearDisposables)
    }

    // Builds the form view objects from either the live form use case or the payload's form,
    // appends the footer, and posts the list to withdrawalFormState.
    private fun subscribeToFormChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        val stream = if (payload.form == null) {
            // The locale value is ignored, but a locale change still triggers a fresh mapping. The
            // payments alert content and amount are read again on every emission.
            Observable.combineLatest(
                withdrawalFormUC.rxWithdrawalForm,
                profileSettingsController.watcher.rxPaymentFavoriteSumsSettings,
                localeManager.rxLocale,
            ) { form: Resource<WithdrawalForm>,
                paymentFavoriteSumsSettings: Optional<PaymentFavoriteSumsSettings>,
                _: Locale,
                ->
                WithdrawalMapper(appMetaInfo, currencyFormatter, appFeatures).mapForm(
                    form = form,
                    paymentAlert = contentRepository.getPreparedEntryByAlias("paymentsAlert", "Content.Setting"),
                    sponsorLogoProvider = sponsorLogoProvider,
                    favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                    favSums = paymentFavoriteSumsSettings.toNullable()?.favoriteWithdrawSum,
                    inputValue = amount?.value,
                )
            }
        } else {
            // The payload form is wrapped as a successful Data resource with no limits and no fee
            // items; payload.form is non-null in this branch.
            val formContent = WithdrawalForm.Data(
                limits = null,
                webViewType = payload.webViewType,
                dto = payload.form!!,
                feeItems = null,
            ).wrapIntoResource()
            // A single emission, so amount is read only once, when the stream is built, and no
            // favourite sums are passed.
            Observable.just(
                WithdrawalMapper(appMetaInfo, currencyFormatter, appFeatures).mapForm(
                    form = formContent,
                    paymentAlert = contentRepository.getPreparedEntryByAlias("paymentsAlert", "Content.Setting"),
                    sponsorLogoProvider = sponsorLogoProvider,
                    favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                    favSums = null,
                    inputValue = amount?.value,
                ),
            )
        }
        // A footer change re-emits the last form list with the new footer, and a form change
        // re-emits with the current footer.
        Observables.combineLatest(
                stream,
                rxFooterState,
            )
            .map { (formVOs, footerState) ->
                val extractedFooterVO = when (footerState) {
                    is FooterState.Disabled -> emptyList()
                    is FooterState.Enabled  -> footerState.toVoWithTopDivider()
                }
                formVOs + extractedFooterVO
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { formVOs -> withdrawalFormState.postValue(formVOs) }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Reacts to whichever facility rxFacilities marks as selected by resetting the accumulated
    // payment data and requesting that facility's root form.
    private fun subscribeToSelectedFacilityChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        // Error and loading resources are skipped, and a list with no selected facility emits
        // nothing.
        withdrawalFacilitiesUC.rxFacilities
            .filterSuccess()
            .map { facilities ->
                facilities.firstOrNull { it.isSelected }.toOptional()
            }
            .filterSome()
            .subscribeOn(schedulersProvider.computationScheduler)
            .flatMapCompletable { selectedFacility ->
                Completable.fromAction {
                    // The accumulator is cleared before the new facility name is stored, so values
                    // entered for the previous facility do not carry over into the new form.
                    dataAccumulator.clearData()
                    dataAccumulator.facilityName = selectedFacility.name
                    // The root-form request starts only after this action completes, so
                    // selectedFacilityId is already updated when the form arrives.
                    selectedFacilityId = selectedFacility.id
                }.andThen(withdrawalFormInteraction.requestRootForm(selectedFacility.id))
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Public entry point that requests facilities without a preferred facility id.
    override fun requestFacilities() =
        requestFacilities(withdrawalFacilityID = null)

    // Passes the optional facility id to the interaction and ties the returned disposable to the
    // clear scope.
    private fun requestFacilities(withdrawalFacilityID: String?) {
        withdrawalFacilitiesInteraction
            .requestFacilities(withdrawalFacilityID)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun selectFacility(facilityId: String) {
        // Selection goes through the interaction; the resulting selected facility reaches this
        // class through rxFacilities in the selected-facility stream.
        withdrawalFacilitiesInteraction.selectFacility(facilityId)
    }

    // Re-requests the root form of the last selected facility; it is a no-op before any facility
    // has been selected.
    override fun retryFormRetrieval() {
        selectedFacilityId?.let {
            withdrawalFormInteraction.requestRootForm(it)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    // On success re-requests facilities with the current facility id so the updated card list
    // appears; on a FallibleInstance.Error the error data is posted to errorData.
    override fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean,
    ) {
        withdrawalFormUC.editCard(
            maskId = maskId,
            cardholderName = cardholderName,
            cardName = cardName,
            cardMonth = cardMonth,
            cardYear = cardYear,
            isFavorite = isFavorite,
        )
            .map { response: FallibleInstance<*> ->
                when (response) {
                    is FallibleInstance.Success -> requestFacilities(selectedFacilityId)
                    is FallibleInstance.Error   -> errorData.postValue(response.errorData)
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Same result handling as editCard: success re-requests facilities with the current id, and an
    // error posts its error data.
    override fun deleteCard(maskId: String) {
        withdrawalFormUC.deleteCard(
            maskId = maskId,
        )
            .map { response: FallibleInstance<*> ->
                when (response) {
                    is FallibleInstance.Success -> requestFacilities(selectedFacilityId)
                    is FallibleInstance.Error   -> errorData.postValue(response.errorData)
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // The returned disposable is tied to the clear scope so the request ends with the view model.
    override fun addFacilityToFavourites(id: String) {
        withdrawalFacilitiesInteraction.addToFavourites(id)
            .addTo(scopesProvider.onClearDisposables)
    }

    // Mirrors addFacilityToFavourites through the same interaction.
    override fun removeFacilityFromFavourites(id: String) {
        withdrawalFacilitiesInteraction.removeFromFavourites(id)
            .addTo(scopesProvider.onClearDisposables)
    }

    // Passes every form-building argument straight to the form interaction, so the form's
    // lifecycle and callbacks are handled there.
    override fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle,
    ) = withdrawalFormInteraction.populateForm(
        form,
        glue,
        limits,
        generalSubmitCallback,
        paymentSubmitCallback,
        stringComposer,
        lifecycle,
    )

    // Emits InProgress on subscribe; when the leave call returns, a success first adds the promo
    // id to the cancelled list and then sets Success. A FallibleInstance.Error, or an Rx error,
    // sets an Error status instead.
    override fun leavePromo(promoId: String) {
        loyaltyWithdrawalBlockersUC
            .leavePromo(promoId)
            .doOnSubscribe { rxLeavingPromoStatus.accept(LeavingPromoStatus.InProgress.toOptional()) }
            .doOnSuccess {
                if (it is FallibleInstance.Success) {
                    // Appends to the current list; for example, [] becomes [p1] and [p1] becomes
                    // [p1, p2].
                    val newList = rxCancelledPromoIds.value?.toMutableList()?.plus(listOf(promoId)) ?: listOf(promoId)
                    // The cancelled list is updated before the status relay receives Success,
                    // because doOnSuccess runs ahead of the subscriber.
                    rxCancelledPromoIds.accept(newList)
                }
            }
            .subscribe(
                { instance ->
                    val toBplOptional = when (instance) {
                        is FallibleInstance.Success -> LeavingPromoStatus.Success
                        is FallibleInstance.Error   -> LeavingPromoStatus.Error(IStringVO.Callback { context -> instance.errorData.getUiDescription(context) })
                    }.toOptional()
                    rxLeavingPromoStatus.accept(toBplOptional)
                },
                { cause ->
                    val errorData = ErrorData.fromException(cause)
                    // Exceptions raised by the stream itself are converted to error data and
                    // reported through the same Error status.
                    rxLeavingPromoStatus.accept(LeavingPromoStatus.Error(IStringVO.Callback { context -> errorData.getUiDescription(context) }).toOptional())
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun acknowledgeLeavePromoResult() {
        // Resetting to None clears the result, so the blocked state is rebuilt with a null leaving
        // status.
        rxLeavingPromoStatus.accept(None)
    }

    override fun checkIsIdent(url: String): Boolean {
        // Plain substring match; any URL containing ?requestByTemplate counts as an ident URL,
        // wherever it appears.
        return url.contains("?requestByTemplate")
    }

    override fun openIdentTicket() {
        // Each listed app variant requests its ident ticket payload with its own template key and
        // true; any other variant does nothing.
        when(appMetaInfo.appVariant) {
            AppVariant.FON_FB -> subscribeTo(identTicketUC.getIdentTicketPayload("ident", true), navigationEvent)
            AppVariant.FON_KZ -> subscribeTo(identTicketUC.getIdentTicketPayload("verification", true), navigationEvent)
            AppVariant.FON_CY -> subscribeTo(identTicketUC.getIdentTicketPayload("166", true), navigationEvent)
            else -> {
                // no-op
            }
        }
    }

    // Normal branch: facility resources are combined with the ids whose favourite state is being
    // switched, and the whole list is re-mapped on any change of either input.
    private fun createStateStream(): Observable<WithdrawalFacilitiesState> {
        return Observables.combineLatest(
            withdrawalFacilitiesUC.rxFacilities,
            withdrawalFacilitiesUC.rxFacilitiesWithFavStateSwitchingInProgress,
        ) { facilitiesResource, facilityIdsWithFavSwitchInProgress ->

                WithdrawalMapper(appMetaInfo, currencyFormatter, appFeatures)
                    .mapFacilities(
                    facilities = facilitiesResource,
                    facilitiesWithFavStateSwitchingInProgress = facilityIdsWithFavSwitchInProgress,
                    balance = profileWatcher.balance ?: Balance.Unavailable,
                )
        }
    }

    // Fills the main and leave-dialog texts of the blocked screen from the blocker's fields,
    // substituting placeholders in each.
    private fun createState(
        blocker: LoyaltyEntity.WithdrawalBlocker,
        leavingStatus: LeavingPromoStatus?,
    ): WithdrawalFacilitiesState.WithdrawalBlockedByPromo {
        return WithdrawalFacilitiesState.WithdrawalBlockedByPromo(
            WithdrawalBlockedContent(
                promoId = blocker.promoId,
                mainContent = WithdrawalBlockedContent.Content(
                    title = blocker.withdrawalTopText.replaceBlockerPlaceholders(blocker.title),
                    body = blocker.withdrawalMidText.replaceBlockerPlaceholders(blocker.title),
                    buttonText = blocker.withdrawalFinishBtnText.replaceBlockerPlaceholders(blocker.title),
                ),
                leaveDialogContent = WithdrawalBlockedContent.LeaveDialogContent(
                    title = blocker.withdrawalDeclineTopText.replaceBlockerPlaceholders(blocker.title),
                    body = blocker.withdrawalDeclineMidText.replaceBlockerPlaceholders(blocker.title),
                    buttonText = blocker.withdrawalDeclineFinishBtnText.replaceBlockerPlaceholders(blocker.title),
                ),
                leavingStatus = leavingStatus,
            ),
        )
    }

    // Replaces %BONUSES_COUNT% and %BONUS_ACCOUNT% with the formatted sport bonus and
    // %ACTION_TITLE% with the promo title. A placeholder with no value stays in the text as
    // written, and a null receiver yields an empty string.
    private fun String?.replaceBlockerPlaceholders(promoTitle: String?): String {
        // A null or unavailable balance gives no sport bonus, so both bonus placeholders remain in
        // the text unchanged.
        val sportBonus = when (val balance = profileWatcher.balance) {
            is Balance.Unavailable, null -> null
            is Balance.Available  -> balance.sportBonus
        }
        return this@replaceBlockerPlaceholders?.replace("%BONUSES_COUNT%", sportBonus?.let(currencyFormatter::balanceFormat) ?: "%BONUSES_COUNT%")
            ?.replace("%BONUS_ACCOUNT%", sportBonus?.let(currencyFormatter::balanceFormat) ?: "%BONUS_ACCOUNT%")
            ?.replace("%ACTION_TITLE%", promoTitle ?: "%ACTION_TITLE%") ?: ""
    }

    // Records that the redirect URL was opened and hides the timer alert; later CPS or
    // verification emissions also keep it hidden.
    override fun onRedirectUrlOpenedFromBlockedState() {
        this.redirectUrlWasOpened = true
        restrictionWithTimerState.postValue(AlertWithTimerVO.Hidden)
    }

    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        // Routing events are forwarded unchanged to the payment router.
        router.acceptRoutingEvent(event)
    }
}
