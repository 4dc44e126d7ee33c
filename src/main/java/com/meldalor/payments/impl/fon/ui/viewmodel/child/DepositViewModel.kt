/*
 * Drives the deposit screen. It loads the payment facilities, or shows a precomputed form taken
 * from the payload, then loads the form of the selected facility and exposes facilities, form,
 * bonus offers and alerts as LiveData. All wiring happens in init as RxJava chains: restrictions
 * and session info choose between the facilities list and a problem state, each selected facility
 * id triggers a root form request, and the form is remapped whenever the form, locale, selected
 * offer or favourite sums change, then combined with the footer. Offers live in rxOffers and the
 * entered amount in rxCurrentAmount, and together they decide the minimum-deposit alert. The flags
 * and selectedFacilityId are shared between these chains and the public methods.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.ext.isNonNullAndZero
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.bonuses.api.domain.IGetBonusOffersUC
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.domain.repository.IDepositPromoBackOfficeDataSource
import com.meldalor.payments.commons.domain.usecase.IDepositFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IDepositFormUC
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.IPaymentRouterEventProducer
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.DepositFacilitiesState
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.mapper.BonusOfferToDepositOfferMapper
import com.meldalor.payments.impl.fon.ui.mapper.DepositMapper
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferVO
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerVO
import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import com.meldalor.payments.api.ui.data.PaymentPayload

/**
 * The members of IPaymentCommunicator.Child, IPaymentDataAccumulator.Deposit and IFooterVMDelegate
 * are delegated to the injected objects. amount is overridden below so that setting it also feeds
 * rxCurrentAmount.
 */
class DepositViewModel(
    private val payload: DepositPayload,
    private val router: IPaymentRouter,
    private val paymentCommunicator: IPaymentCommunicator,
    private val paymentDataAccumulator: IPaymentDataAccumulator,
    private val depositFacilitiesUC: IDepositFacilitiesUC,
    private val depositFormUC: IDepositFormUC,
    private val depositProblemStateFromContentUC: PaymentProblemStateFromContentUC,
    private val restrictionWatcher: IRestrictionsController.Watcher,
    private val depositPromoDataSource: IDepositPromoBackOfficeDataSource,
    private val sessionController: ISessionController,
    private val contentRepository: IContentRepositoryRx,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val verificationRestrictionProblemStateCreator: IVerificationRestrictionProblemStateCreator,
    private val localeManager: ILocaleManager,
    internal val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val analyticsController: IAnalyticsController,
    private val bonusWithOffersUC: IGetBonusOffersUC,
    private val bonusOfferToDepositOfferMapper: BonusOfferToDepositOfferMapper,
    internal val currencyFormatter: ICurrencyFormatter,
    private val profileSettingsController: IProfileSettingsController,
    private val intentHandler: IIntentHandler,
    addCardEventUC: IAddCardEventUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val identTicketUC: IIdentTicketUC,
    internal val appFeatures: IAppFeatures,
) : BaseViewModel(scopesProvider, schedulersProvider), IDepositViewModel,
    IPaymentRouterEventProducer,
    IPaymentCommunicator.Child by paymentCommunicator.child,
    IPaymentDataAccumulator.Deposit by paymentDataAccumulator.deposit,
    IFooterVMDelegate by footerVMDelegate {

    // This is the same object the Deposit interface is delegated to. The amount getter reads
    // through it.
    private val depositDelegate = paymentDataAccumulator.deposit

    override val depositFacilitiesState: MutableLiveData<DepositFacilitiesState> = MutableLiveData()

    override val offers = MutableLiveData<List<IViewObject>>()

    override val depositFormState: MutableLiveData<DepositFormStateVO> = MutableLiveData()

    override val depositFacilityAddedToFavourites = SingleLiveEvent<String>()

    override val toggleFavouriteFacilityError = MutableLiveData<ErrorData>()

    // Holds Some(alert) while the entered amount is positive and below the selected offer's
    // minimum deposit sum, and None otherwise. It is written only by the combineLatest in init.
    override val offerMinDepositAlert = MutableLiveData<Optional<AlertVO>>()

    // Posted from the CONTENT and CPS problem-state chains, but only when the new state differs
    // from the current value. onRedirectUrlOpenedFromBlockedState sets it to Hidden.
    override val restrictionWithTimerState: MutableLiveData<AlertWithTimerVO> = MutableLiveData()

    // Receives the error data from failed editCard and deleteCard calls.
    override val errorData = MutableLiveData<IErrorData>()

    // Receives the ident ticket payload requested by openIdentTicket.
    override val navigationEvent = SingleLiveEvent<BaseScreenPayload>()
    // A single interaction object serves requesting, selecting and favouriting facilities. The
    // disposables it returns are added to onClearDisposables.
    private val depositFacilitiesInteraction = depositFacilitiesUC.createInteraction()
    // Holds the offer view objects together with their isSelected flags. It starts with an empty
    // list, so chains that read it have a value before any offers load.
    private val rxOffers = BehaviorRelay.createDefault(emptyList<DepositOfferVO>())
    // Has no initial value, so the minimum-deposit alert is not computed until amount is set for
    // the first time.
    private val rxCurrentAmount = BehaviorRelay.create<Optional<Amount>>()

    /**
     * Indicates if at least one PS was retrieved and set as [DepositPayload.defaultDepositFacilityID]
     * Otherwise, we set the first PS as default.
     */
    private var hasRetrievedFacilities: Boolean = false

    /**
     * Indicates that a PS was already selected, so the default PS analytics event has been sent
     * and further selections are reported as [ProductAnalyticEvent.DepositSelectPs].
     */
    private var psWasSelected = false

    // Set once the user opens the redirect URL from a blocked state. After that, later CONTENT and
    // CPS emissions always produce a Hidden timer alert.
    private var redirectUrlWasOpened = false

    // The last facility id whose root form was requested. editCard and deleteCard pass it back as
    // the default selection when they reload facilities.
    private var selectedFacilityId: String? = null

    init {
        setScreen(payload.screenName)

        // The subscriptions are set up before the first requestFacilities call, so they already
        // listen when the first load result arrives.
        subscribeToFacilitiesChanges(scopesProvider, schedulersProvider)
        subscribeToSelectedFacilityChanges(scopesProvider, schedulersProvider)
        subscribeToFormChanges(scopesProvider, schedulersProvider)
        subscribeToToggleFavouriteFacilitiesErrors(schedulersProvider)

        // request list of facilities only if there is no precomputed form
        if (payload.form == null) requestFacilities(defaultSelectedFacilityId = payload.defaultDepositFacilityID)

        // identified is true only when session info exists and its verificationStatus is
        // non-empty. A missing session counts as not identified.
        analyticsController.sendProductEvent(
            ProductAnalyticEvent.DepositCheckIdent(
                identified = sessionController.watcher.sessionInfo?.verificationStatus?.isNotEmpty() == true
            )
        )
        analyticsController.sendProductEvent(
            ProductAnalyticEvent.DepositBegin(
                from = payload.fromScreen.toAnalyticEventDepositFrom()
            )
        )

        // distinctUntilChanged ignores repeats of the same locale. switchMap drops an offers load
        // still in flight when the locale changes, so only offers for the latest locale reach
        // rxOffers.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMap { locale ->
                bonusWithOffersUC.invoke(locale.language)
                    .map {
                        // An Error result clears the offers. On Success, offers the mapper maps to
                        // null are dropped, and only the offer whose id equals
                        // payload.defaultOfferID starts out selected.
                        when (it) {
                            is FallibleInstance.Error -> emptyList()
                            is FallibleInstance.Success -> it.instance
                                .mapNotNull { offer -> bonusOfferToDepositOfferMapper.map(offer)}
                                .map { vo -> vo.copy(isSelected = vo.id == payload.defaultOfferID) }
                        }
                    }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { rxOffers.accept(it) }
            .addTo(scopesProvider.onDestroyDisposable)

        // Inserts a vertical divider after each offer except the last. Example: offers [A, B, C]
        // become [A, div_A, B, div_B, C]. Each divider id is built from the offer's string form.
        rxOffers.map { list ->
            list.flatMap { e ->
                listOfNotNull(
                    e,
                    if (list.lastOrNull() != e) DividerVO.Vertical(
                        id = "div_$e",
                        width = ISizeVO.Dip(8)
                    ) else null
                )
            }
        }.subscribeTo(offers)

        // Recomputes the alert whenever the selected offer or the amount changes. The alert only
        // appears after both sources have emitted, which for rxCurrentAmount means after the first
        // amount is set.
        Observables.combineLatest(
            rxOffers.map { it.firstOrNull { vo -> vo.isSelected }.toOptional() },
            rxCurrentAmount
        ) { offer, amount ->
            val thresholdAmount = offer.toNullable()?.meta?.bonusMinDepositSum
            val currentDepositAmount = amount.toNullable()?.value

            // Example: with a selected offer whose bonusMinDepositSum is 50 and an amount of 20,
            // 20 < 50 gives the alert. An amount of 50 or more, zero, a negative amount, no
            // selected offer, or an offer without meta all give None.
            when {
                thresholdAmount == null || currentDepositAmount == null -> None
                currentDepositAmount <= BigDecimal.ZERO -> None
                // The title is a callback, so DepositOfferAlertTitle formats it with a Context
                // only when the view renders the alert.
                currentDepositAmount < thresholdAmount -> AlertVO.Default(
                    id = "payments_deposit_offer_alert",
                    mainText = ICharSequenceVO.Callback(
                        callback = DepositOfferAlertTitle(this, thresholdAmount)
                    ),
                    icon = IImageVO.Resource(R.drawable.ic_alert_attention),
                ).toOptional()
                else -> None
            }
        }.subscribeTo(offerMinDepositAlert)

        // After a card is added, facilities are reloaded with no default selection. The
        // subscription lives until the view model is cleared.
        addCardEventUC.cardAddedSignal
            .subscribe { requestFacilities() }
            .addTo(scopesProvider.onClearDisposables)
    }

    // With no precomputed form, deposit restrictions and session info are reduced to one
    // RestrictionProblemStateVOType, and a stream matching that type feeds depositFacilitiesState.
    // NONE shows the facilities list, and every other type shows an Error problem state. With a
    // precomputed form, the state is simply set to Hidden.
    private fun subscribeToFacilitiesChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        /*
        When the form is precomputed and passed in the payload,
        the facilities list is hidden
         */
        if (payload.form == null) {
            Observables.combineLatest(
                restrictionWatcher.rxDepositRestrictions.distinctUntilChanged(),
                sessionController.watcher.rxSessionInfo.distinctUntilChanged(),
            ) { depositRestrictions, sessionOptional ->
                val isExceededLimit = depositRestrictions.any {
                    it is Restriction.Deposit && (
                            it.oneTimeLimit.isNonNullAndZero() || it.totalLimit.isNonNullAndZero()
                            )
                }
                val sessionInfo = sessionOptional.toNullable()

                // Video ident applies when the state is REQUIRED or FAILED. A null session makes
                // this flag and the next two false, so only the limits can then block.
                val isVideoIdent =  sessionInfo?.videoIdentState == SessionInfo.VideoIdentState.REQUIRED ||
                        sessionInfo?.videoIdentState  == SessionInfo.VideoIdentState.FAILED
                val isCPS = sessionInfo?.cps?.isLocked ?: false
                val isContentDepositBlocked = sessionInfo
                    ?.restrictionTags
                    ?.isDepositBlockedVerification == true

                // The order sets the priority when several conditions hold: video ident first,
                // then CPS, then the content block, then limits. Example: a locked CPS together
                // with an exceeded limit yields CPS.
                when {
                    isVideoIdent -> RestrictionProblemStateVOType.VIDEOIDENT
                    isCPS -> RestrictionProblemStateVOType.CPS
                    isContentDepositBlocked -> RestrictionProblemStateVOType.CONTENT
                    isExceededLimit -> RestrictionProblemStateVOType.STATIC
                    else -> RestrictionProblemStateVOType.NONE
                }
            }.switchMap { type ->
                 when(type) {
                     // Every emission of the facilities or of the set of facilities whose
                     // favourite state is switching rebuilds the state through
                     // DepositFacilitiesCombiner.
                     RestrictionProblemStateVOType.NONE -> Observable.combineLatest(
                         depositFacilitiesUC.rxFacilities,
                         depositFacilitiesUC.rxFacilitiesWithFavStateSwitchingInProgress,
                         DepositFacilitiesCombiner(this)
                     )
                     // Asks the creator for a verification problem state. If it returns an empty
                     // Optional, a fallback with a support button tagged ActionOpenSupport is used
                     // instead. Both versions choose their title by useBettingTermsV2.
                     RestrictionProblemStateVOType.STATIC -> verificationRestrictionProblemStateCreator
                         .createProblemStateVO(
                                 title = if (appFeatures.useBettingTermsV2) {
                                     IStringVO.Resource(R.string.payment_deposit_unavailable_title_2)
                                 } else {
                                     IStringVO.Resource(R.string.payment_deposit_unavailable_title)
                                 },
                             )
                         .map {
                             it.toNullable() ?: ProblemStateVO(
                                 title = if (appFeatures.useBettingTermsV2) {
                                     IStringVO.Resource(R.string.payment_deposit_unavailable_title_2)
                                 } else {
                                     IStringVO.Resource(R.string.payment_deposit_unavailable_title)
                                 },
                                 retryButtonEnabled = true,
                                 retryButtonText = IStringVO.Resource(R.string.action_support),
                                 tag = PaymentsProblemStateAction.ActionOpenSupport,
                             )
                         }.map { DepositFacilitiesState.Error(it) }
                         .toObservable()
                     RestrictionProblemStateVOType.CONTENT -> depositProblemStateFromContentUC.getProblemStateFromContent()
                         .doOnSuccess {
                             // The timer alert is shown only when the content has a positive
                             // timer, a redirect URL, and the URL has not been opened yet. In
                             // every other case it is Hidden.
                             val newAlertState = if (
                                 it.timer > 0
                                 && it.redirectUrl != null
                                 && !redirectUrlWasOpened
                             ) {
                                 AlertWithTimerVO.Shown(
                                     title = IStringVO.Resource(R.string.payments_alert_description_blocked_verification),
                                     timerInSeconds = it.timer,
                                     redirectUrl = it.redirectUrl!!
                                 )
                             } else AlertWithTimerVO.Hidden
                             // Comparing with the current value first means the same alert is not
                             // posted again when the restriction stream re-emits.
                             if (newAlertState != restrictionWithTimerState.value) {
                                 restrictionWithTimerState.postValue(newAlertState)
                             }
                         }
                         .map { restrictionProblemContentInfo ->
                             val redirectUrl = restrictionProblemContentInfo.redirectUrl
                             // The retry button is enabled only when a redirect URL exists, and
                             // its tag opens that URL. Missing texts stay null.
                             DepositFacilitiesState.Error(
                                 ProblemStateVO(
                                     title = restrictionProblemContentInfo.title?.let { IStringVO.Plain(it) },
                                     description = restrictionProblemContentInfo.description?.let { IStringVO.Plain(it) },
                                     retryButtonEnabled = redirectUrl != null,
                                     retryButtonText = restrictionProblemContentInfo.buttonText?.let { IStringVO.Plain(it) },
                                     tag = restrictionProblemContentInfo.redirectUrl?.let { PaymentsProblemStateAction.ActionOpenUrl(it.toUri()) }
                                 )
                             )
                         }.toObservable()
                     // Uses the same alert and problem-state rules as CONTENT, but with CPS
                     // content. The title goes through asVO instead of IStringVO.Plain.
                     RestrictionProblemStateVOType.CPS -> depositProblemStateFromContentUC.getCpsProblemStateFromContent()
                         .doOnSuccess {
                             val newAlertState = if (
                                 it.timer > 0
                                 && it.redirectUrl != null
                                 && !redirectUrlWasOpened
                             ) {
                                 AlertWithTimerVO.Shown(
                                     title = IStringVO.Resource(R.string.payments_alert_description_blocked_verification),
                                     timerInSeconds = it.timer,
                                     redirectUrl = it.redirectUrl!!
                                 )
                             } else AlertWithTimerVO.Hidden
                             if (newAlertState != restrictionWithTimerState.value) {
                                 restrictionWithTimerState.postValue(newAlertState)
                             }
                         }
                         .map { cpsProblemContentInfo ->
                             val redirectUrl = cpsProblemContentInfo.redirectUrl
                             DepositFacilitiesState.Error(
                                 ProblemStateVO(
                                     title = cpsProblemContentInfo.title?.asVO(),
                                     description = cpsProblemContentInfo.description?.let { IStringVO.Plain(it) },
                                     retryButtonEnabled = redirectUrl != null,
                                     retryButtonText = cpsProblemContentInfo.buttonText?.let { IStringVO.Plain(it) },
                                     tag = cpsProblemContentInfo.redirectUrl?.let { PaymentsProblemStateAction.ActionOpenUrl(it.toUri()) }
                                 )
                             )
                         }.toObservable()
                     // Video ident uses fixed resource texts and an always enabled button. Only
                     // the button's tag comes from the loaded info, and it is null when no
                     // redirect URL is given.
                     RestrictionProblemStateVOType.VIDEOIDENT -> depositProblemStateFromContentUC.getVideoIdentProblemState()
                         .map { videoIdentProblemInfo ->
                             DepositFacilitiesState.Error(
                                 ProblemStateVO(
                                     title = if (appFeatures.useBettingTermsV2) {
                                         IStringVO.Resource(R.string.payments_deposit_empty_title_videoident_failed_2)
                                     } else {
                                         IStringVO.Resource(R.string.payments_deposit_empty_title_videoident_failed)
                                     },
                                     description = IStringVO.Resource(R.string.payments_empty_description_videoident_failed),
                                     retryButtonEnabled = true,
                                     retryButtonText = IStringVO.Resource(R.string.payments_empty_action_make_request),
                                     tag = videoIdentProblemInfo.redirectUrl?.let { url ->
                                         PaymentsProblemStateAction.ActionOpenUrl(url.toUri())
                                     }
                                 )
                             )
                         }
                         .toObservable()
                 }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { facilitiesState ->
                depositFacilitiesState.value = facilitiesState

                // Runs only on the first Data state. If the payload named no default facility, the
                // first facility is selected through selectFacility, which also sends the
                // default-PS analytics event. Later Data states, such as those after reloads,
                // leave the selection alone here.
                if (facilitiesState is DepositFacilitiesState.Data && !hasRetrievedFacilities) {
                    hasRetrievedFacilities = true

                    if (payload.defaultDepositFacilityID == null) {
                        facilitiesState.firstFacilityId?.let(::selectFacility)
                    }
                }
            }
            .addTo(scopesProvider.onClearDisposables)
        } else {
            // When the payload carries a form, the facilities list is hidden and no facility
            // stream is subscribed.
            depositFacilitiesState.value = DepositFacilitiesState.Hidden
        }
    }

    // The restriction outcome computed from restrictions and session info. It decides which stream
    // feeds depositFacilitiesState.
    private enum class RestrictionProblemStateVOType {
        NONE, STATIC, CONTENT, CPS, VIDEOIDENT
    }

    // Forwards errors from toggling a facility's favourite state to toggleFavouriteFacilityError.
    private fun subscribeToToggleFavouriteFacilitiesErrors(schedulersProvider: ISchedulerProvider) {
        depositFacilitiesUC.rxToggleFavouriteFacilityErrors
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(toggleFavouriteFacilityError)
    }

    /**
     * When payment facility is selected, we should request its form
     */
    private fun subscribeToSelectedFacilityChanges(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        // Requests the root form each time a selected facility id is emitted. Failed loads and
        // lists with no selected facility emit nothing. DepositFacilitiesUC.selectFacility marks
        // the chosen facility through isFavourite, a loaded list through isSelected: a favourite
        // counts once a facility was selected, or when no default facility was asked for (the
        // first one, favourites first, is selected then).
        depositFacilitiesUC.rxFacilities
            .filterSome()
            .filterSuccess()
            .map { facilities ->
                (facilities.firstOrNull { it.isFavourite && (psWasSelected || payload.defaultDepositFacilityID == null) }
                    ?: facilities.firstOrNull { it.isSelected })?.id.toOptional()
            }
            .filterSome()
            .subscribeOn(schedulersProvider.computationScheduler)
            .flatMapCompletable { facilityId ->
                selectedFacilityId = facilityId
                // selectedFacilityId is set before the request, so editCard and deleteCard reload
                // using the facility last requested. flatMapCompletable does not cancel earlier
                // form requests still running.
                depositFormUC.requestRootForm(facilityId)
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Requests the root form again for the given facility without changing selectedFacilityId. The
    // result arrives through rxDepositForm, just like the first load.
    override fun retryFormRetrieval(facilityId: String) {
        depositFormUC.requestRootForm(facilityId)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    @Suppress("LongMethod")
    private fun subscribeToFormChanges(scopesProvider: IScopesProvider, schedulersProvider: ISchedulerProvider) {
        // Without a precomputed form, the list is rebuilt on every change of the loaded form,
        // locale, selected offer or favourite sums. The locale value is ignored by the mapper call
        // and only serves to trigger remapping.
        val observable = when (payload.form) {
            null -> Observable.combineLatest(
                depositFormUC.rxDepositForm,
                localeManager.rxLocale,
                rxOffers.map { it.firstOrNull { vo -> vo.isSelected }.toOptional() }.distinctUntilChanged(),
                profileSettingsController.watcher.rxPaymentFavoriteSumsSettings,
            ) { form, _, selectedOfferOpt, paymentFavoriteSumsSettings ->
                val mapper = DepositMapper(currencyFormatter, appFeatures)
                mapper.mapForm(
                    form = form,
                    paymentAlert = contentRepository.getPreparedEntryByAlias("paymentsAlert", "Content.Setting"),
                    sponsorLogoProvider = sponsorLogoProvider,
                    favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                    appVariant = appMetaInfo.appVariant,
                    depositFrom = payload.fromScreen.toAnalyticEventDepositFrom(),
                    offerId = selectedOfferOpt.toNullable()?.meta?.offerId,
                    favSums = paymentFavoriteSumsSettings.toNullable()?.favoriteDepositSum,
                    inputValue = paymentDataAccumulator.deposit.amount?.value
                )
            }
            else -> {
                val mapper = DepositMapper(currencyFormatter, appFeatures)
                // A precomputed form is wrapped as one Data resource that uses
                // defaultDepositFacilityID and the payload's webViewType. The two middle fields
                // are left null.
                val newResource = DepositForm.Data(
                    payload.defaultDepositFacilityID,
                    null,
                    null,
                    payload.webViewType,
                    payload.form as Form
                ).wrapIntoResource()
                // Observable.just emits this one mapped list, so the precomputed form is mapped
                // once at setup and only the footer can change the output later. The favourite
                // sums are a fixed list.
                Observable.just(
                    mapper.mapForm(
                        form = newResource,
                        paymentAlert = contentRepository.getPreparedEntryByAlias("paymentsAlert", "Content.Setting"),
                        sponsorLogoProvider = sponsorLogoProvider,
                        favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                        appVariant = appMetaInfo.appVariant,
                        depositFrom = payload.fromScreen.toAnalyticEventDepositFrom(),
                        offerId = rxOffers.value?.firstOrNull { vo -> vo.isSelected }?.meta?.offerId,
                        favSums = listOf(BigDecimal(100)),
                        inputValue = paymentDataAccumulator.deposit.amount?.value
                    )
                )
            }
        }
        // Appends footer view objects to the form items, with none when the footer is Disabled.
        // The first-deposit promo is read again on each combination.
        Observables.combineLatest(observable, rxFooterState) { list, footerState ->
            val footerVOList = when (footerState) {
                is FooterState.Disabled -> emptyList()
                is FooterState.Enabled -> footerState.toVoWithTopDivider()
            }

            DepositFormStateVO(
                items = list + footerVOList,
                firstDepositPromo = depositPromoDataSource.getFirstDepositPromo()
            )
        }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { depositFormState.value = it }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Public reload that uses no default facility selection.
    override fun requestFacilities() {
        requestFacilities(defaultSelectedFacilityId = null)
    }

    // The returned disposable is cleared together with the view model.
    private fun requestFacilities(defaultSelectedFacilityId: String?) {
        depositFacilitiesInteraction.requestFacilities(defaultSelectedFacilityId)
            .addTo(scopesProvider.onClearDisposables)
    }

    // The first selection in the view model's lifetime is reported as the default PS, and later
    // ones as user selections. This includes the automatic selection made by the facilities chain.
    override fun selectFacility(facilityId: String) {
        if (!psWasSelected) {
            psWasSelected = true
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositDefaultPs(psNameDefault = facilityId))
        } else {
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositSelectPs(psName = facilityId))
        }

        depositFacilitiesInteraction.selectFacility(facilityId)
    }

    override fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle,
    ) {
        depositFormUC.populateForm(
            form,
            glue,
            limits,
            generalSubmitCallback,
            paymentSubmitCallback,
            stringComposer,
            lifecycle,
            deviceInfo,
        )
    }

    // The setter writes through the accumulator and pushes the value to rxCurrentAmount so the
    // minimum-deposit alert is recomputed. Setting null sends None, which yields no alert.
    override var amount: Amount?
        get() = depositDelegate.amount
        set(value) {
            paymentDataAccumulator.deposit.amount = value
            rxCurrentAmount.accept(value.toOptional())
        }

    // Taps on the already selected offer are ignored. Otherwise the list is rebuilt with only the
    // tapped offer selected, which re-emits the offers, the alert and the form. Example:
    // A(selected) and B, then selecting B, gives A(unselected) and B(selected).
    override fun selectOffer(offer: DepositOfferVO) {
        if (offer.isSelected.not()) {
            rxOffers.value?.let { list ->
                list.map { it.copy(isSelected = it.id == offer.id) }
                    .let(rxOffers::accept)
            }
        }
    }

    // The returned disposable is cleared together with the view model.
    // removeFacilityFromFavourites below works the same way.
    override fun addFacilityToFavourites(id: String) {
        depositFacilitiesInteraction.addToFavourites(id).addTo(scopesProvider.onClearDisposables)
    }

    override fun removeFacilityFromFavourites(id: String) {
        depositFacilitiesInteraction.removeFromFavourites(id).addTo(scopesProvider.onClearDisposables)
    }

    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        router.acceptRoutingEvent(event)
    }

    override fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ) {
        // On success, facilities are reloaded with the last requested facility as the default. On
        // failure, the error is posted to errorData. subscribe only starts the call, and the
        // mapped value itself is not used.
        depositFormUC
            .editCard(
                maskId,
                cardholderName,
                cardName,
                cardMonth,
                cardYear,
                isFavorite)
            .map {
                when(it) {
                    is FallibleInstance.Success -> {
                        requestFacilities(defaultSelectedFacilityId = selectedFacilityId)
                    }
                    is FallibleInstance.Error -> {
                        errorData.postValue(it.errorData)
                    }
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Uses the same reload-or-error handling as editCard.
    override fun deleteCard(maskId: String) {
        depositFormUC.deleteCard(maskId).map {
            when(it) {
                is FallibleInstance.Success -> {
                    requestFacilities(defaultSelectedFacilityId = selectedFacilityId)
                }
                is FallibleInstance.Error -> {
                    errorData.postValue(it.errorData)
                }
            }
        }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Marks the redirect URL as opened so later problem-state emissions keep the timer alert
    // hidden, and hides the alert right away.
    override fun onRedirectUrlOpenedFromBlockedState() {
        redirectUrlWasOpened = true
        restrictionWithTimerState.postValue(AlertWithTimerVO.Hidden)
    }

    // Does a plain substring test, so the marker counts anywhere in the URL.
    override fun checkIsIdent(url: String): Boolean {
        return url.contains("?requestByTemplate")
    }

    // Requests an ident ticket payload with an argument specific to each variant for FON_FB,
    // FON_KZ and FON_CY, and delivers it to navigationEvent. Other variants do nothing.
    override fun openIdentTicket() {
        when(appMetaInfo.appVariant) {
            AppVariant.FON_FB -> {
                identTicketUC.getIdentTicketPayload("ident", true).subscribeTo(navigationEvent)
            }
            AppVariant.FON_KZ -> {
                identTicketUC.getIdentTicketPayload("verification", true).subscribeTo(navigationEvent)
            }
            AppVariant.FON_CY -> {
                identTicketUC.getIdentTicketPayload("166", true).subscribeTo(navigationEvent)
            }
            else -> {}
        }
    }
}


/**
 * Maps the screen the deposit was opened from to its analytics value. deep_link_deposit is
 * reported as broadcast, and any value not listed becomes unknown.
 */
fun PaymentPayload.DepositFromScreen.toAnalyticEventDepositFrom() = when (this) {
    PaymentPayload.DepositFromScreen.profil          -> ProductAnalyticEvent.DepositFrom.profil
    PaymentPayload.DepositFromScreen.history         -> ProductAnalyticEvent.DepositFrom.history
    PaymentPayload.DepositFromScreen.deep_link_deposit -> ProductAnalyticEvent.DepositFrom.broadcast
    PaymentPayload.DepositFromScreen.sheet           -> ProductAnalyticEvent.DepositFrom.sheet
    PaymentPayload.DepositFromScreen.my_bets         -> ProductAnalyticEvent.DepositFrom.my_bets
    PaymentPayload.DepositFromScreen.broadcast       -> ProductAnalyticEvent.DepositFrom.broadcast
    PaymentPayload.DepositFromScreen.get_win         -> ProductAnalyticEvent.DepositFrom.get_win
    PaymentPayload.DepositFromScreen.ident           -> ProductAnalyticEvent.DepositFrom.ident
    PaymentPayload.DepositFromScreen.sign_up         -> ProductAnalyticEvent.DepositFrom.sign_up
    else                                             -> ProductAnalyticEvent.DepositFrom.unknown
}
