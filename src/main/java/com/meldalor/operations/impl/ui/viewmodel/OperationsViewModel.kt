/*
 * Drives the operations history screen: it loads operation pages, turns them into filter chips and
 * list items, and handles the clicks that lead to details, events, tickets and web pages. The
 * first page is loaded again each time the locale's language changes, and later pages come from
 * downloadNext, which retries after a failure. Each successful load pushes
 * rxPageDownloadedTrigger, which together with the raw operations, the selected filter, the
 * completion flag and the footer state rebuilds the items list. Details loading, coupon
 * subscriptions and event lookups run as Rx chains tied to the scope's clear disposables and
 * report back through LiveData or single-shot events.
 */
package com.meldalor.operations.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPageType
import com.solrerix.core.common.data.Tuple4
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnErrorInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.commons.ext.getErrorDataOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.operations.api.domain.agent.IBysonAgent
import com.meldalor.operations.api.domain.usecase.IOperationsUC
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.operations.commons.ui.vo.BysonHistoryButtonVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.OperationDetailsBundle
import com.meldalor.operations.impl.ui.data.OperationFiltersState
import com.meldalor.operations.impl.ui.util.DetailsBuilder
import com.meldalor.operations.impl.ui.util.ProfileUtil
import com.meldalor.operations.impl.ui.vo.filter.OperationFilter
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.tickets.api.ui.data.TicketPickResult
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements IOperationsViewModel and hands the result-subscription notification, system push
 * settings dialog and footer contracts to the injected delegates, so their members come from those
 * delegates.
 */
class OperationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    private val operationsUC: IOperationsUC,
    private val profileWatcher: IProfileController.Watcher,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val contentRepository: IContentRepositoryRx,
    private val eventRepository: IEventRepositoryRx,
    private val sessionWatcher: ISessionController.Watcher,
    private val bysonAgent: IBysonAgent,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val logoMapper: ILogoMapper,
    private val localeManager: ILocaleManager,
    private val runtimeData: RuntimeData,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    private val systemAppSettingUC: ISystemAppSettingsUC,
    private val eventSubscriptionUC: IEventSubscriptionUC,
    footerVMDelegate: IFooterVMDelegate,
    resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegateRx
) : BaseViewModel(scopesProvider, schedulersProvider),
    IResultSubscriptionNotificationVMDelegateRx by resultSubscriptionNotificationVMDelegate,
    IOperationsViewModel, ISystemPushSettingsDialogVMDelegate by systemPushSettingsDialogVMDelegate,
    IFooterVMDelegate by footerVMDelegate {

    // The screen cannot work without its payload, so a missing "payload" entry in the saved state
    // fails construction at once instead of failing later.
    private val payload: OperationsPayload = savedStateHandle.get<OperationsPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${OperationsPayload::class.java.canonicalName} missing")
    // Passed to DetailsBuilder as the page type for every details dialog this screen opens.
    private val profileType = BetsOperationsWithdrawalPageType.OPERATIONS

    // RX section
    private val rxCouponSubscriptionsInProgress = BehaviorRelay.createDefault<HashSet<String>>(hashSetOf())
    // Starts at All, so the first list build shows every operation until the user picks a chip.
    private val rxSelectedFilter: Relay<OperationFilter> = BehaviorRelay.createDefault<OperationFilter>(OperationFilter.All())
    // The items combineLatest cannot emit before this relay has a value, so the list keeps its
    // loading state until the first page has loaded successfully; each later accept rebuilds the
    // list from the current data.
    internal val rxPageDownloadedTrigger = BehaviorRelay.create<Unit>()
    // Operations with no first timestamp count as 0 and therefore sort after every dated
    // operation.
    private val rxRawOperations =
        operationsUC.rxHistoryItem.map { historyBundle ->
            // newest operations first
            historyBundle.unmergedItems.sortedByDescending { it.firstTimestampMillis ?: 0L }
        }
    // One chip for All plus one per distinct operation name; the list is dropped unless it has
    // more than two entries. For example, names Bet, Deposit, Bet give All, Bet, Deposit (3 chips,
    // shown), while names Bet, Bet give All, Bet (2, replaced by an empty list).
    private val rxAvailableFilters = rxRawOperations
        .map { rawOperations ->
            mutableListOf<OperationFilter>(OperationFilter.All()).apply {
                addAll(rawOperations.map { it.name }.distinct().map { OperationFilter.ByOperationName(it) })
            }.takeIf { it.size > 2 } ?: emptyList()
        }

    // region [LiveData]
    override val filtersState = MutableLiveData<OperationFiltersState>(OperationFiltersState.Hidden)
    // Starts with the sponsor loading placeholder so the screen shows progress before any page
    // arrives.
    override val items = MutableLiveData<List<IViewObject>>(mapLoadingState())
    // The same event is posted twice per details request: first a loading bundle, then either the
    // loaded bundle or an error bundle.
    override val showDetailsDialogEvent = SingleLiveEvent<OperationDetailsBundle>()
    override val redirectPayload = SingleLiveEvent<BaseScreenPayload>()
    override val shouldShowBlockingProgress = SingleLiveEvent<Boolean>()
    override val error = SingleLiveEvent<IErrorData>()
    override val eventNotFoundError = SingleLiveEvent<IErrorData>()
    override val onResultPicked = SingleLiveEvent<Unit>()

    // Holds the locale-driven first-page chain so that a retry can dispose the old chain before
    // starting a new one.
    private var loadingDisposable: Disposable? = null
    // Written in downloadNext and from the io scheduler thread in doOnSubscribe and the result
    // callback, and read from the caller's thread in downloadNext, so it is volatile.
    @Volatile
    private var downloadingNextPageInProgress = false
    // Holds the latest details subscription so that closing the dialog stops its updates.
    private var operationDetailsLoadingDisposable: Disposable? = null

    // The screen name is set and the first load starts before the combines subscribe; the loading
    // state set in doOnSubscribe covers the list until the trigger fires.
    init {
        setScreen(payload.screenName)
        downloadFirstOperationsPage()
        // Emits only after all four sources have emitted at least once, so the filter state stays
        // Hidden until a balance value and the history are both present.
        subscribeTo(
            Observables.combineLatest(
                rxRawOperations,
                profileWatcher.rxBalance,
                rxAvailableFilters,
                rxSelectedFilter,
            ) { operations, balance, availableFilters, selectedFilter ->
                ProfileUtil.mapOperationFilters(operations, balance, availableFilters, selectedFilter, currencyFormatter, appFeatures.payment.isEnabled, appMetaInfo)
            }.subscribeOn(schedulersProvider.computationScheduler), filtersState
        )
        // Rebuilds the full list whenever the operations, the trigger, the filter, the completion
        // flag or the footer state change; the trigger's value is ignored, as its only job is to
        // gate and refresh the list.
        subscribeTo(
            Observables.combineLatest(
                rxRawOperations,
                rxPageDownloadedTrigger,
                rxSelectedFilter,
                operationsUC.rxCompleted,
                rxFooterState,
            ) { operations, _, selectedFilter, complete, footerState ->
                val filteredOperations = operations.filter { operation ->
                    selectedFilter.isSatisfied.invoke(operation)
                }
                // createOperationVO returns a list of view objects per operation, so the results
                // are flattened into one list.
                val resultOperations = filteredOperations.map { operation ->
                    ProfileUtil.createOperationVO(operation, currencyFormatter, dateFormatFactory)
                }.flatten()
                // The completion flag from the use case is passed on, so the list builder can
                // choose the end-of-list content from it.
                val result = ProfileUtil.buildResultVOList(resultOperations, complete, footerState, appFeatures)
                // When the agent allows it, the history button is placed before everything else,
                // with an empty label if the agent returns no title.
                return@combineLatest if (bysonAgent.shouldShowBysonHistoryButton()) {
                    listOf(BysonHistoryButtonVO(label = bysonAgent.getBysonHistoryButtonTitle() ?: emptyStringVO())) + result
                } else result
            }.subscribeOn(schedulersProvider.computationScheduler), items
        )
    } // endregion [LiveData]

    // A null filter is ignored and the current selection is kept.
    override fun selectFilter(filter: OperationFilter?) {
        filter ?: return
        rxSelectedFilter.accept(filter)
    }

    // Starts the first-page load again, disposing the previous chain so that only one locale
    // subscription is active.
    override fun onRetryAction() {
        downloadFirstOperationsPage()
    }

    // Drops calls while a next-page load or its delayed retry is still pending, so repeated scroll
    // callbacks start only one request.
    override fun downloadNext() {
        if (downloadingNextPageInProgress) return
        downloadingNextPageInProgress = true
        downloadNextOperationsPage()
    }

    // Only stops the details updates; the last bundle posted stays in the event.
    override fun onOperationDetailsClosed() {
        operationDetailsLoadingDisposable?.dispose()
    }

    // Shows the blocking progress while the URL is fetched and hides it in doFinally on success,
    // error or disposal; a Success opens the URL in the internal web screen titled with the
    // finances string, and an Error or an exception is posted to error.
    override fun proceedToBysonHistory() {
        bysonAgent.getSiteUrl()
            .doOnSubscribe { shouldShowBlockingProgress.postValue(true) }
            .doFinally { shouldShowBlockingProgress.postValue(false) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                { bysonUrlRes ->
                    when (bysonUrlRes) {
                        is FallibleInstance.Success -> redirectPayload.postValue(
                            WebPayload.internal(
                                url = bysonUrlRes.instance,
                                title = IStringVO.Resource(R.string.section_finances)
                            )
                        )
                        is FallibleInstance.Error -> error.postValue(bysonUrlRes.errorData)
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                    // Exceptions that do not come wrapped as FallibleInstance are logged and
                    // converted to error data here.
                    error.postValue(ErrorData.fromException(throwable))
                }
            ).addTo(scopesProvider.onClearDisposables)
    }

    // Without session info the ticket creation is treated as not blocked.
    override fun createTicket(pickResult: TicketPickResult) {
        redirectPayload.postValue(
            TicketTemplatesPayload.forCouponItem(
                sessionWatcher.sessionInfo?.attributes?.createTicketBlocked ?: false,
                marker = when (pickResult) {
                    is TicketPickResult.Bet -> pickResult.betId
                    is TicketPickResult.BetOld -> pickResult.betId
                    is TicketPickResult.Operation -> pickResult.marker
                },
                pickedOperation = pickResult
            )
        )
    }

    // When notifications are off, no request is made and the system push settings dialog is
    // requested instead. Otherwise the marker is in the in-progress set for the whole request, so
    // an open details dialog can show it as pending.
    override fun onCouponSubscribeClicked(marker: String, isSubscribed: Boolean) {
        if (systemAppSettingUC.readAreNotificationsEnabled()) {
            couponSubscriptionUC.subscribe(marker, isSubscribed, true)
                .doOnSubscribe { synchronized(rxCouponSubscriptionsInProgress) { rxCouponSubscriptionsInProgress.value?.let { HashSet<String>(it).apply { add(marker) } }?.let { rxCouponSubscriptionsInProgress.accept(it) } } }
                .doOnSuccess { onCouponSubscribeResource(it) }
                .ignoreElement()
                .doFinally { synchronized(rxCouponSubscriptionsInProgress) { rxCouponSubscriptionsInProgress.value?.let { HashSet<String>(it).apply { remove(marker) } }?.let { rxCouponSubscriptionsInProgress.accept(it) } } }
                .subscribeOn(schedulersProvider.computationScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        } else {
            // Asks the delegate to show the dialog that leads the user to the system notification
            // settings.
            sendShowSystemPushSettingsDialogEvent()
        }
    }


    // Only Error and Failure are reported to the user; Loading and Success need no action here
    // because the subscription state reaches the dialog through couponSubscriptionUC's marker
    // stream.
    private fun onCouponSubscribeResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                // pass
            }
            is Resource.Success -> {
                // pass
            }
            is Resource.Error -> {
                // Error and Failure both go through getErrorData, so the user sees the same kind
                // of error message for either.
                error.postValue(resource.getErrorData())
            }
            is Resource.Failure -> {
                error.postValue(resource.getErrorData())
            }
        }
    }

    // Shows the blocking progress while the event loads; onErrorReturn turns an exception into a
    // FallibleInstance, so the success callback handles most failures and hides the progress on
    // each path.
    override fun onEventClicked(eventID: Int) {
        eventRepository.getEvent(eventID, null, null).doOnSubscribe {
            shouldShowBlockingProgress.postValue(true)
        }.mapInstance { eventData ->
            eventData.eventData.mainEvent.asFallibleInstance()
        }.onErrorReturn {
            it.asFallibleInstance()
        }.subscribe({ eventDataRes ->
            shouldShowBlockingProgress.postValue(false)
            // A missing event, an event that has finished and an event marked isNotMatch all lead
            // to the same "event not found" message.
            when (eventDataRes) {
                is FallibleInstance.Error -> {
                    eventNotFoundError.postValue(
                        ErrorData.Message(errorMessage = IStringVO.Resource(R.string.event_not_found_title))
                    )
                }
                is FallibleInstance.Success -> {
                    val eventData = eventDataRes.instance
                    // Finished events and isNotMatch events cannot be opened, so they are reported
                    // as not found rather than redirected.
                    if (eventData.isFinished || eventData.isNotMatch) {
                        eventNotFoundError.postValue(
                            ErrorData.Message(errorMessage = IStringVO.Resource(R.string.event_not_found_title))
                        )
                    } else {
                        // When the event does not require a score, all four score fields are
                        // passed as null so the event screen shows no score.
                        val scoreInfo = eventData.scoreInfo
                        val isScoreNotRequired = scoreInfo.isScoreNotRequired
                        redirectPayload.postValue(
                            EventPayload(
                                eventId = eventID,
                                prefetchInfo = EventPrefetchInfo(
                                    eventId = eventID,
                                    disciplineId = eventData.tournamentInfo.disciplineId,
                                    eventName = eventData.name,
                                    team1 = eventData.team1Name,
                                    team2 = eventData.team2Name,
                                    score1 = if (isScoreNotRequired) null else scoreInfo.score1,
                                    score2 = if (isScoreNotRequired) null else scoreInfo.score2,
                                    specialScore1 = if (isScoreNotRequired) null else scoreInfo.specialScore1,
                                    specialScore2 = if (isScoreNotRequired) null else scoreInfo.specialScore2,
                                    serving = scoreInfo.servingTeam,
                                    tournamentName = eventData.tournamentInfo.tournamentName,
                                    tournamentId = eventData.tournamentInfo.tournamentId,
                                    translationInfo = eventData.translationInfo,
                                    isFinished = eventData.isFinished,
                                    lineType = eventData.lineType
                                ),
                                lineType = eventData.lineType
                            )
                        )
                    }
                }
            }
        }, { throwable ->
            shouldShowBlockingProgress.postValue(false)
            // Errors that yield no error data are not shown to the user.
            throwable.asFallibleInstance<Unit>().getErrorDataOrNull()?.also { errorData ->
                error.postValue(errorData)
            }
        }).addTo(scopesProvider.onClearDisposables)
    }

    // In picker mode a click returns the operation to the caller instead of opening details.
    override fun showOperationDetails(operation: ComputationOperation) {
        if (selectOperation(operation)) {
            // we are in operation selection mode
            // do not show details
            return
        }
        // Operations with no bet type, casino bets and quick game bets have no details dialog.
        if (operation.betType == null || operation.isCasinoBet || operation.isQuickGameBet) {
            // do not show details
            return
        }

        // A missing or invalid content entry counts as false, so smart requests stay available
        // unless the setting is valid.
        val doNotUseSmartRequests = contentRepository.getPreparedEntryByAlias(
            "requestsNew.doNotUseSmartRequests",
            "Content.Setting",
        )?.isValid ?: false

        // The loading bundle is posted first so the dialog opens at once; loadDetails replaces it
        // once the data arrives.
        DetailsBuilder(
            currencyFormatter = currencyFormatter,
            dateFormatFactory = dateFormatFactory,
            logoMapper = logoMapper,
            operation = operation,
            pageType = profileType,
            isSmartRequestAvailable = !doNotUseSmartRequests,
            appFeatures = appFeatures
        ).also { detailsBuilder ->
            showDetailsDialogEvent.postValue(detailsBuilder.buildLoadingDetailBundle(appFeatures))
            // Operations without a marker never get past the loading bundle, because loadDetails
            // returns early.
            loadDetails(detailsBuilder, operation)
        }
    }

    // Superexpress operations load toto details and all others load line details; the single
    // result is then combined with the subscription streams, so the dialog is rebuilt whenever a
    // coupon subscription or its in-progress state changes.
    private fun loadDetails(detailsBuilder: DetailsBuilder, operation: ComputationOperation) {
        val marker = operation.marker ?: return

            (if (operation.isSuperexpressBet) {
                // The marker identifies the coupon whose toto details are requested.
                operationsUC.downloadTotoDetails(marker)
            } else {
                operationsUC.downloadLineDetails(marker)
            }).flatMapObservable { instance ->
                Observables.combineLatest(
                    couponSubscriptionUC.rxCouponMarkerItems,
                    rxCouponSubscriptionsInProgress,
                    eventSubscriptionUC.rxIsFullSubscriptionAvailable
                ) { subscribedMarker, subscriptionMarkersInProgress, isFullSubscriptionAvailable ->
                    Tuple4(instance, subscribedMarker, subscriptionMarkersInProgress, isFullSubscriptionAvailable)
                }
            }.applyUiSchedulers()
            .subscribe({ (operationDetail, subscribedMarker, subscriptionMarkersInProgress, isFullSubscriptionAvailable) ->
                createPickResult(
                    operation = operation,
                    picker = payload.picker,
                    currencyFormatter = currencyFormatter,
                    dateFormatFactory = dateFormatFactory
                ).also {
                    showDetailsDialogEvent.postValue(
                        detailsBuilder.buildDetailBundle(
                            couponDetails = operationDetail,
                            ticketPickResult = it,
                            couponSubscriptions = subscribedMarker,
                            couponSubscriptionsInProgress = subscriptionMarkersInProgress,
                            appFeatures = appFeatures,
                            isFullSubscriptionAvailable = isFullSubscriptionAvailable
                        )
                    )
                }
            }, {
                // Any failure in the download or the combined streams replaces the dialog content
                // with the error bundle.
                showDetailsDialogEvent.postValue(detailsBuilder.buildErrorLoadingDetailBundle(appFeatures))
            }).addTo(scopesProvider.onClearDisposables).also {
                // Only the newest subscription is kept here, and onOperationDetailsClosed disposes
                // that one.
                operationDetailsLoadingDisposable = it
            }
    }

    // Returns true only when a picker is present and the operation yields a pick result; the
    // result is then stored in runtimeData under the picker's property name and onResultPicked
    // fires.
    private fun selectOperation(operation: ComputationOperation): Boolean {
        val picker = payload.picker ?: return false
        runtimeData[picker.resultPropName] = createPickResult(
            operation = operation,
            picker = payload.picker,
            currencyFormatter = currencyFormatter,
            dateFormatFactory = dateFormatFactory,
        ) ?: return false
        // Tells the screen that a result was stored, so it can hand the result back to the caller.
        onResultPicked.call()
        return true
    }

    // Builds the pick result from the profile item view object of the operation, and returns null
    // when the coupon has no marker.
    private fun createPickResult(
        operation: ComputationOperation,
        picker: OperationsPayload.Picker?,
        currencyFormatter: ICurrencyFormatter,
        dateFormatFactory: IDateFormatFactory,
    ): TicketPickResult.Operation? {
        // The result fields come from the view object, so they match what the list shows for this
        // operation.
        val profileItemVO = ProfileUtil.createProfileItemVO(operation, currencyFormatter, dateFormatFactory)
        val operationCoupon = profileItemVO.operationCoupon
        val operationMarker = operationCoupon.marker
        // An operation without a marker cannot be picked, and a null result makes selectOperation
        // fall back to normal details.
        if (operationMarker == null) return null
        // requestId is the picker's callback id, or null outside picker mode.
        return TicketPickResult.Operation(
            type = operationCoupon.type,
            operationId = operationCoupon.id,
            saldoId = operationCoupon.saldoId,
            marker = operationMarker,
            title = operationCoupon.title,
            titleColor = operationCoupon.titleColor,
            monetaryStakeState = operationCoupon.monetaryStakeState,
            bonusStakeState = operationCoupon.bonusStakeState,
            date = operationCoupon.date,
            time = operationCoupon.time,
            requestId = picker?.callbackId
        )
    }

    // region [Loaders]
    private fun downloadFirstOperationsPage() {
        // The old chain is disposed before a new one is assigned, so a retry never leaves two
        // locale subscriptions loading pages.
        loadingDisposable?.dispose()
        loadingDisposable = null
        // distinctUntilChanged reloads only when the language really changes, and switchMapSingle
        // drops an in-flight request for the old language.
        loadingDisposable = localeManager.rxLocale.map { locale ->
            locale.language
        }.distinctUntilChanged().switchMapSingle { language ->
            operationsUC.loadFirstOperationsPage(language).doOnSubscribe {
                // Each new load resets the list to the loading placeholder and hides the filters
                // until the data arrives.
                items.postValue(mapLoadingState())
                filtersState.postValue(OperationFiltersState.Hidden)
            }.doOnErrorInstance { errorData ->
                error.postValue(errorData)
            }.doOnSuccessInstance {
                // first page is loaded, rebuild the items
                rxPageDownloadedTrigger.accept(Unit)
            }
        }.subscribeOn(schedulersProvider.ioScheduler).subscribe().addTo(scopesProvider.onClearDisposables)
    }

    // The flag is set again in doOnSubscribe so it is also true for retries that start from the
    // result callback.
    private fun downloadNextOperationsPage(withDelay: Boolean = false) {
        // After a failed attempt the page is requested again 3 seconds later, as the betting
        // history does.
        Single.timer(if (withDelay) 3L else 0L, TimeUnit.SECONDS, schedulersProvider.ioScheduler)
            .flatMap { operationsUC.loadNextOperationsPage(localeManager.locale.language) }
            .doOnSubscribe { downloadingNextPageInProgress = true }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe({ nextPageLoadResult ->
                when (nextPageLoadResult) {
                    is FallibleInstance.Success -> {
                        // The flag is cleared only on success; after an error it stays set while
                        // the delayed retry runs, so downloadNext ignores calls meanwhile.
                        downloadingNextPageInProgress = false
                        // Rebuilds the items with the newly added operations.
                        rxPageDownloadedTrigger.accept(Unit)
                    }

                    is FallibleInstance.Error -> {
                        // Logs the error only when it wraps an exception, then schedules the next
                        // attempt.
                        nextPageLoadResult.logIfException()
                        // Each Error schedules another attempt 3 seconds later, with no limit on
                        // the number of attempts.
                        downloadNextOperationsPage(withDelay = true)
                    }
                }
            }, { throwable ->
                Timber.e(throwable)
                // A thrown exception is handled like an Error result: it is logged and the page is
                // requested again after the delay.
                downloadNextOperationsPage(withDelay = true)
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    // endregion [Loaders]

    private fun mapLoadingState(): List<IViewObject> = listOf(SponsorLoadingVO(
        sponsorLogo = sponsorLogoProvider.nextLogo,
        appVariant = appMetaInfo.appVariant,
        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
    ))
}
