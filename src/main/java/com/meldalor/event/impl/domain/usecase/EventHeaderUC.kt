/*
 * Builds the reactive state for an event screen's header from lineup data, logos, statistics,
 * match-center data and visual and audio translations. That state covers general event info, the
 * toolbar, the header carousel with its picker, the landscape layout and the requested screen
 * orientation. Class-level relays hold the shared inputs, and the derived observables combine them
 * into the exposed state streams. Each Interaction created through createInteraction subscribes
 * its own pipelines to its scope. Those pipelines load match-center data, reload translations,
 * open picture-in-picture and forward audio info, and they turn UI events into relay updates and
 * agent calls. eventId stays null until setEventId runs, and the PiP comparison and enablePiPMode
 * both read it.
 */
package com.meldalor.event.impl.domain.usecase

import android.content.pm.ActivityInfo
import com.solrerix.core.common.data.Tuple10
import com.solrerix.core.common.data.Tuple4
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.domain.event.model.LineupData
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.utils.filterFalse
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.TeamsEventsResultStatistics
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.api.domain.agent.IAudioTranslationAgent
import com.meldalor.event.api.domain.agent.IEventAgent
import com.meldalor.event.api.domain.agent.IVisualTranslationAgent
import com.meldalor.event.api.domain.controller.IPictureInPictureController
import com.meldalor.event.api.domain.controller.ITranslationMuteController
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventPickerInfoBundle
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.TranslationPickerItem
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterDataWrapper
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterTimeoutData
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationInfo
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.domain.usecase.IEventHeaderUC
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.ext.shouldShow
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo
import com.meldalor.event.api.ui.model.StatItem
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventToolbarState
import com.meldalor.event.api.ui.state.EventTranslationState
import com.meldalor.event.api.ui.state.EventViewAudioTranslationState
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.impl.domain.internal.EventHeaderUCUtil
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.onboarding.api.domain.data.OnboardingInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours

/**
 * Keeps only relays and derived streams; every input arrives through an Interaction. betUC is a
 * plain constructor parameter because it is read only while rxHeaderLandscapeState is built.
 */
class EventHeaderUC @Inject constructor(
    private val eventAgent: IEventAgent,
    private val sessionWatcher: ISessionController.Watcher,
    private val visualTranslationAgent: IVisualTranslationAgent,
    private val audioTranslationAgent: IAudioTranslationAgent.IEventViewTranslation,
    private val broadcastProvider: IBroadcastProvider,
    private val appFeatures: IAppFeatures,
    private val logoMapper: ILogoMapper,
    private val schedulerProvider: ISchedulerProvider,
    private val pipController: IPictureInPictureController,
    private val translationMuteController: ITranslationMuteController.IEventView,
    private val onboardingController: IOnboardingController,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val dateFormatFactory: IDateFormatFactory,
    private val eventStatisticsUC: EventStatisticsUC,
    betUC: IBetUC,
) : IEventHeaderUC {

    /**
     * Each call returns a new Interaction whose init subscribes pipelines to the given scope's
     * onClearDisposables. All Interactions write into the same relays of this instance, so any
     * that are alive at the same time feed the same state.
     */
    override fun createInteraction(scopesProvider: IScopesProvider): IEventHeaderUC.Interaction {
        return Interaction(scopesProvider)
    }

    /**
     * Null until setEventId. It is compared with the PiP event id in rxVisualTranslationItems and
     * passed to enablePiPMode when PiP opens.
     */
    private var eventId: Int? = null

    /**
     * Stays None until the first successful match-center load. After a failed reload it keeps the
     * previous data with outdated = true instead of going back to None.
     */
    private val rxOptMatchCenterDataWrapper = BehaviorRelay.createDefault<Optional<MatchCenterDataWrapper>>(None)
    private val rxOptActiveTranslationItem = BehaviorRelay.createDefault<Optional<VisualTranslationItem>>(None)
    /**
     * Written by setDisciplineId and setEventPrefetchInfo. When either field of the bundle is
     * null, rxToolbarState takes both values from the lineup instead.
     */
    private val rxOptToolbarInfo = BehaviorRelay.createDefault<Optional<ToolbarBundle>>(None)
    private val rxOptEventPrefetchInfo = BehaviorRelay.createDefault<Optional<EventPrefetchInfo>>(None)
    /**
     * Reload counter, starting at 0. Each increment from retryTranslation restarts the translation
     * pipeline built in Interaction init through switchMap. The new count travels as the first
     * element of the cached pair, so a reload that returns identical items still produces a
     * different value downstream.
     */
    private val rxVisualTranslationRetry = BehaviorRelay.createDefault<Int>(0)
    /**
     * Holds a pair of (reload count, translation items). Only the Interaction pipeline fills it,
     * and releaseResources clears it back to None.
     */
    private val rxRawTranslationItemsCached = BehaviorRelay.createDefault<Optional<Pair<Int, List<VisualTranslationItem>>>>(None)
    /**
     * The selected picker id. It is set by auto-selection in mapVisualTranslations and by
     * OnHeaderPickerItemChanged; both writers in this class pass isAutoScroll = true.
     */
    private val rxSelectedVisualTranslationItem = BehaviorRelay.createDefault<Optional<SelectedTranslation>>(None)
    /**
     * The selected period for statistics. It gets a default once, on the first successful
     * match-center load, and later only changes through OnPeriodStatsClicked.
     */
    private val rxOptSelectedPeriodStatsStats = BehaviorRelay.createDefault<Optional<PeriodStatsData>>(None)
    /**
     * This relay has no default value, so rxTranslationMetaInfo and rxHeaderState, which combine
     * it, emit nothing until it is set. The match-center subscriber sets it on success and on the
     * first failure.
     */
    private val rxOptStats = BehaviorRelay.create<Optional<Map<PeriodStatsData, List<StatItem>>>>()
    /**
     * Flipped by each OnStatsClicked; it starts hidden.
     */
    private val rxIsStatsShown = BehaviorRelay.createDefault(false)

    /** Set once a successful lineup has been received. */
    @Volatile
    private var successResultExisted = false

    /**
     * While true, each translation reload auto-selects the item flagged shouldShowOnStart.
     * AutoScrollCompleted and setEventLiveFilterInfo turn it off, so later reloads do not override
     * the choice already made.
     */
    @Volatile
    private var isAutoScrollEnabled: Boolean = true
    /**
     * startWith(None) lets rxHeaderLandscapeState emit before any catalog arrives.
     */
    private val rxOptEventCatalog = eventAgent.rxEventCatalog
        .map(FallibleInstance<EventCatalogModel>::toOptional)
        .startWith(None)

    data class ToolbarBundle(val tournamentName: String?, val disciplineId: Int?)

    /**
     * Combines only successful lineups with logos and both statistics streams, and emits once all
     * four have a value. As a side effect, every successful lineup sets successResultExisted.
     * Error results never pass, so this stream keeps the last good lineup.
     */
    private val rxLineupData = Observables.combineLatest(
        eventAgent.rxLineupData
            .filterSuccess()
            .doOnNext { successResultExisted = true },
        eventAgent.rxLogos,
        eventStatisticsUC.rxEventStatistics,
        eventStatisticsUC.rxTeamsStatistics,
    )

    /**
     * Maps every lineup result, unfiltered: an Error gives true and any other result gives false.
     * A later success therefore clears the not-found flag.
     */
    override val rxEventIsNotFound: Observable<Boolean> = eventAgent.rxLineupData.map { it is FallibleInstance.Error }
    override val rxNoiseState: Observable<NoiseState> = audioTranslationAgent.rxNoiseState

    /**
     * Combined with rxIsTranslationSelected in Interaction init to choose between the two unmute
     * calls of translationMuteController.
     */
    private val rxIsViewStarted = BehaviorRelay.createDefault(false)
    private val rxIsTranslationSelected = BehaviorRelay.createDefault(false)

    /**
     * Restarts on each distinct prefetch value. With prefetch info it first emits info mapped from
     * the prefetch, so the header can render before the lineup arrives; lineup-based values then
     * replace it. replayingShare runs one shared upstream for the many consumers below and replays
     * the last value to late subscribers.
     */
    private val rxEventHeaderGeneralInfo = rxOptEventPrefetchInfo
        .distinctUntilChanged()
        .switchMap { optPrefetchInfo ->
            val gendInfoFromLineup = rxLineupData
                .map { (lineupData, logos, stats, teamsEventStats) ->
                    EventHeaderUCUtil.mapGeneralInfo(lineupData, logoMapper, dateFormatFactory, logos, stats.toNullable(), teamsEventStats)
                }.distinctUntilChanged()

            // Example: when setEventPrefetchInfo passes a non-null object, this branch emits a
            // header built from that object at once and then lineup-based values. When it passes
            // null, only lineup-based values follow.
            val obs = if (optPrefetchInfo is Some) {
                gendInfoFromLineup
                    .startWith(
                        EventHeaderUCUtil.mapGeneralInfo(optPrefetchInfo.value),
                    )
            } else {
                gendInfoFromLineup
            }
            return@switchMap obs
        }
        .replayingShare()

    /**
     * Emits only after all six sources have a value, including the stats onboarding stream. That
     * stream is limited by an app version constraint and by the match-center statistics feature
     * flag. Because rxOptStats is among the sources, nothing flows here until a match-center
     * result has arrived.
     */
    private val rxTranslationMetaInfo: Observable<EventTranslationMetaInfo> = Observable.combineLatest(
        rxEventHeaderGeneralInfo,
        translationMuteController.rxIsMuted,
        rxOptSelectedPeriodStatsStats.distinctUntilChanged(),
        rxOptStats,
        rxIsStatsShown,
        onboardingController.getOnboardingInfoAsStream(
            STATS_FEATURE,
            OnboardingConstraint(
                appVersionConstraint = OnboardingConstraint.AppVersionConstraint(62000),
                isAllowedByConfigConstraint = appFeatures.matchCenterEventStatistics.isEnabled,
            ),
        )
    ) { generalInfo, isTranslationMuted: Boolean, optSelectedPeriodStats, optStats, shouldShowStats, statsOnboardingInfo ->
        EventHeaderUCUtil.mapTranslationMetaInfo(
            generalInfo,
            isTranslationMuted,
            optSelectedPeriodStats.toNullable(),
            optStats.toNullable(),
            shouldShowStats,
            statsOnboardingInfo,
        )
    }.distinctUntilChanged()

    /**
     * Recomputed on the computation scheduler whenever the cached items, meta info or PiP event
     * change.
     */
    private val rxVisualTranslationItems = Observables.combineLatest(
        rxRawTranslationItemsCached,
        rxTranslationMetaInfo,
        pipController.rxEventIdInPiPMode,
    ).observeOn(schedulerProvider.computationScheduler)
        .map { (optRawItems, info, pipEventId) ->
            val isInPiPMode = pipEventId.toNullable() == eventId
            // Example: if PiP reports event 42 and eventId is 42, the items are mapped as being in
            // PiP mode. Any other PiP id maps them as not in PiP mode.
            EventHeaderUCUtil.mapVisualTranslationItems(optRawItems, info, isInPiPMode, appFeatures)
        }

    /**
     * Rebuilds the picker from general info, match-center data, raw translations and the current
     * selection. distinctUntilChanged on the selection stops a repeated id from rebuilding the
     * bundle.
     */
    private val rxPickerInfoBundle = Observables.combineLatest(
        rxEventHeaderGeneralInfo,
        rxOptMatchCenterDataWrapper,
        rxRawTranslationItemsCached,
        rxSelectedVisualTranslationItem.distinctUntilChanged(),
    )
        .observeOn(schedulerProvider.computationScheduler)
        .map { (generalInfo, optMachCenter, optRawTranslations, optSelectedTranslation) ->
            EventHeaderUCUtil.mapPickerInfoBundle(generalInfo, optMachCenter, optRawTranslations.toNullable()?.second, optSelectedTranslation)
        }.doOnNext {
            // Written on the computation scheduler and read in handleUiEvent, hence the @Volatile
            // field. OnTranslationItemChanged turns a carousel position into a picker id through
            // this list.
            latestPickerItemIds = it.itemIds
        }
        .replayingShare()

    /**
     * When the bundle lacks either the discipline or the tournament name, this switches to a
     * bundle built from each successful lineup. It keeps following the lineup until
     * rxOptToolbarInfo emits again. A full bundle is emitted once as it is.
     */
    override val rxToolbarState: Observable<EventToolbarState> = rxOptToolbarInfo
        .observeOn(schedulerProvider.computationScheduler)
        .switchMap { optToolbarInfo ->
            if (optToolbarInfo.toNullable()?.disciplineId == null || optToolbarInfo.toNullable()?.tournamentName == null) {
                // Example: setDisciplineId(5) gives ToolbarBundle(null, 5), so both the name and
                // the discipline come from the lineup, not the 5.
                rxLineupData
                    .map { it.first }
                    .map {
                        // Only the lineup part of the rxLineupData tuple is used here.
                        ToolbarBundle(it.mainEvent.tournamentInfo.tournamentName, it.disciplineId)
                            .toOptional()
                    }
            } else {
                // Both fields are present, so the lineup is not needed.
                Observable.just(optToolbarInfo)
            }
        }
        .map { optToolbarInfo -> EventHeaderUCUtil.mapToolbarState(optToolbarInfo.toNullable()) }
        .distinctUntilChanged()

    /**
     * Ten sources feed one header state, mapped on the computation scheduler. throttleLatest
     * limits mapping to at most one item per 200 ms while still delivering the newest one.
     * startWith prepends a placeholder, and replayingShare shares the result and replays it to
     * later subscribers.
     */
    override val rxHeaderState: Observable<EventHeaderState> = Observables.combineLatest(
        rxEventHeaderGeneralInfo,
        rxOptMatchCenterDataWrapper,
        rxVisualTranslationItems,
        rxPickerInfoBundle,
        rxEventIsNotFound,
        audioTranslationAgent.rxTranslationState,
        onboardingController.getOnboardingInfoAsStream(
            AUDIO_TRANSLATION_FEATURE,
            OnboardingConstraint(
                signInConstraint = OnboardingConstraint.SignInConstraint.SignedInOnly,
                appVersionConstraint = OnboardingConstraint.AppVersionConstraint(61700),
            ),
        ),
        rxOptSelectedPeriodStatsStats.distinctUntilChanged(),
        rxOptStats,
        rxLineupData,
    )
        .observeOn(schedulerProvider.computationScheduler)
        // process at most the latest upstream item every 200 ms
        .throttleLatest(200, TimeUnit.MILLISECONDS)
        .map(::mapTranslationState)
        .distinctUntilChanged()
        .startWith(
            ObservableSource<EventHeaderState> { observer ->
                val event = rxOptEventPrefetchInfo.value?.toNullable()
                // This is evaluated at each subscription, not at construction, so it sees prefetch
                // info set before the first subscriber arrives. Without prefetch info only
                // onComplete is sent and no placeholder appears.
                if (event != null) {
                    // The placeholder is a single carousel item built from prefetch data only: no
                    // picker items, no auto-scroll, audio unavailable and no onboarding. It uses
                    // the prefetch line type, or LIVE when that is null.
                    val emittedModel = EventHeaderState(
                        items = listOf(
                            EventHeaderUCUtil.getHeaderCarouselItem(
                                headerGeneralInfo = EventHeaderUCUtil.mapGeneralInfo(event),
                                optMatchCenterDataWrapper = None,
                                totalPeriodsDuration = null,
                                eventIsNotFound = false,
                                successResultExisted = successResultExisted,
                            ),
                        ),
                        pickerItems = emptyList(),
                        scrollToPos = null,
                        isAutoScroll = false,
                        eventViewAudioTranslationState = EventViewAudioTranslationState(
                            audioTranslationState = AudioTranslationState.UnAvailable,
                            onboardingInfo = OnboardingInfo(false),
                            isAudioLabelVisible = false,
                        ),
                        lineType = event.lineType ?: LineType.LIVE,
                    )
                    // This is the only item the placeholder source sends before completing.
                    observer.onNext(emittedModel)
                }
                // Completing is required: startWith subscribes to the combined stream only after
                // this source completes.
                observer.onComplete()
            },
        )
        .replayingShare()

    /**
     * Turns the ten combined values into the header state. The last element is the rxLineupData
     * tuple, used here for the event id and the discipline.
     */
    private fun mapTranslationState(
        data: Tuple10<EventHeaderGeneralInfo, Optional<MatchCenterDataWrapper>, List<IViewObject>, EventPickerInfoBundle, Boolean, AudioTranslationState, OnboardingInfo, Optional<PeriodStatsData>, Optional<Map<PeriodStatsData, List<StatItem>>>, Tuple4<LineupData, Map<Int, TeamLogo>, Optional<Statistics>, TeamsEventsResultStatistics>>,
    ): EventHeaderState {
        // Type annotations on some components only make the destructured types explicit; the order
        // must match the combineLatest sources in rxHeaderState.
        val (
            generalInfo,
            optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
            visualVisualTranslations,
            pickerBundle,
            eventIsNotFound,
            audioTranslationState: AudioTranslationState,
            audioTranslationOnboardingInfo,
            optPeriodStats,
            optStats,
            otherTuple,
        ) = data

        // Decided per event by the agent, using the main event id of the latest successful lineup.
        val shouldShowAudioLabel = eventAgent.checkIfAudioLabelShouldBeShown(otherTuple.first.mainEvent.eventId)
        // Total periods duration in milliseconds by discipline id. Example: id 1 gives 1.5 hours =
        // 5,400,000, id 2 gives 3,600,000, and any other id gives null.
        val totalTime = otherTuple.first.mainEvent.tournamentInfo.disciplineId.let { discipline ->
            when (discipline) {
                1 -> 1.5.hours.inWholeMilliseconds.toInt()
                2 -> 1.hours.inWholeMilliseconds.toInt()
                else -> {
                    null
                }
            }
        }
        // successResultExisted is read when this runs, not when the sources emitted.
        return EventHeaderUCUtil.mapTranslationState(
            generalInfo,
            optMatchCenterDataWrapper,
            visualVisualTranslations,
            totalTime,
            pickerBundle,
            eventIsNotFound,
            successResultExisted,
            audioTranslationState,
            shouldShowAudioLabel,
            audioTranslationOnboardingInfo,
            optPeriodStats.toNullable(),
            optStats.toNullable(),
        )
    }

    /**
     * Uses every lineup result, errors included, wrapped as Optional and started with None. It
     * also starts from the catalog, which already starts with None. When no raw translations are
     * cached yet, an empty list with reload count 0 is passed instead.
     */
    override val rxHeaderLandscapeState: Observable<EventLandscapeState> = Observables.combineLatest(
        eventAgent.rxLineupData.map { it.toOptional() }.startWith(None),
        rxOptEventCatalog,
        rxRawTranslationItemsCached,
        rxTranslationMetaInfo,
        rxOptActiveTranslationItem.distinctUntilChanged(),
        betUC.rxItemStates,
        eventAgent.rxQuoteChanges,
    )
        .map { (optLineup, optEventCatalog, optRawTranslations, translationMetaInfo, optActiveTranslationItem, itemStates, quoteChanges) ->
            EventHeaderUCUtil.mapLandscapeState(
                optRawTranslations.toNullable() ?: Pair(0, emptyList()),
                optActiveTranslationItem,
                optEventCatalog.toNullable(),
                optLineup.toNullable(),
                translationMetaInfo,
                itemStates,
                quoteChanges,
            )
        }
        .distinctUntilChanged()

    /**
     * Set by the Interaction whenever the derived audio info changes. onViewStarted and
     * markAudioTranslationWasStarted read it, and it is null until general info has been mapped
     * once.
     */
    private var lastKnownAudioTranslationInfo: AudioTranslationInfo? = null

    /**
     * Starts Unspecified. Fullscreen, Header and PictureInPicture are set by UI events,
     * setOrientation and handleClosePiPModeEvent. It drives the requested orientation and the PiP
     * opening pipeline.
     */
    private val rxEventTranslationState = BehaviorRelay.createDefault<EventTranslationState>(EventTranslationState.Unspecified)

    /**
     * The finished flag comes only from successful lineups and starts false. Until the first one
     * arrives, the orientation is computed as if the event were running.
     */
    override val rxRequestedOrientation: Observable<Int> = Observables.combineLatest(
        eventAgent.rxLineupData
            .filterSuccess()
            .map { it.isEventFinished }
            .startWith(false)
            .distinctUntilChanged(),
        rxOptActiveTranslationItem,
        rxEventTranslationState,
    ).map { (isEventFinished, translationItem, translationState) ->
        EventHeaderUCUtil.getRequestedOrientation(isEventFinished, translationItem, translationState)
    }
        .distinctUntilChanged()

    /**
     * Emits the clicked quote after OnQuoteClicked has switched the translation state back to
     * Header.
     */
    override val rxClickedQuote: PublishRelay<Quote> = PublishRelay.create<Quote>()

    /**
     * id is a picker id: either the fixed match-center id, a "picker_id_" id built in
     * mapVisualTranslations, or one received from the picker.
     */
    data class SelectedTranslation(val id: String, val isAutoScroll: Boolean)

    /**
     * Ids of the picker items from the latest picker bundle
     */
    @Volatile
    private var latestPickerItemIds: List<String>? = null

    /**
     * A per-scope input side. Its init starts every background pipeline, and all of them are
     * disposed through scopesProvider.onClearDisposables.
     */
    inner class Interaction(private val scopesProvider: IScopesProvider) : IEventHeaderUC.Interaction {
        /**
         * Each SingleLiveEvent delivers one-shot signals to the UI: PiP closed, fullscreen
         * unavailable and a request to open a translation in PiP.
         */
        override val pipModeClosedEvent = SingleLiveEvent<Unit>()
        override val fullscreenUnavailable = SingleLiveEvent<Boolean>()
        override val openTranslationInPipModeEvent = SingleLiveEvent<PictureInPicturePayload>()
        override val rxShowPiPModePermissionNotification = BehaviorRelay.create<Unit>()

        /**
         * -1 means no orientation has been seen yet. A first landscape call is then treated like a
         * turn from portrait.
         */
        private var currentOrientation = -1

        init {
            // filterFalse passes only signed-out values. Each one stops the HLS player, turns off
            // the audio translation and clears cached audio translation marks.
            sessionWatcher.rxIsSignedIn
                .filterFalse()
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe {
                    visualTranslationAgent.toggleHlsPlayer(false)
                    audioTranslationAgent.toggleTranslation(false)
                    eventAgent.clearCachedAudioTranslationsMarks()
                }.addTo(scopesProvider.onClearDisposables)

            // Each successful lineup requests match-center data on the IO scheduler.
            // switchMapSingle drops a pending request when a newer lineup arrives, so only the
            // latest one updates the relays.
            eventAgent.rxLineupData
                .filterSuccess()
                .observeOn(schedulerProvider.ioScheduler)
                .switchMapSingle { lineupData ->
                    broadcastProvider.matchCenterData(
                        eventId = lineupData.mainEvent.eventId,
                        disciplineID = lineupData.mainEvent.tournamentInfo.disciplineId,
                    )
                }
                .subscribe { resource ->
                    if (resource is Resource.Success) {
                        // A success always replaces the wrapper and clears the outdated flag.
                        rxOptMatchCenterDataWrapper.accept(
                            MatchCenterDataWrapper(
                                matchCenterData = resource.data,
                                outdated = false,
                            ).toOptional(),
                        )
                        // With the statistics feature off, stats become None, but a value is still
                        // emitted so dependent combines can proceed.
                        if (appFeatures.matchCenterEventStatistics.isEnabled) {
                            rxOptStats.accept(
                                EventHeaderUCUtil.mapStatsStates(resource.data).toOptional(),
                            )
                        } else {
                            rxOptStats.accept(None)
                        }
                        // sending default selected period stats
                        if (rxOptSelectedPeriodStatsStats.value is None) {
                            // The default is set only while nothing is selected, so a user's
                            // period choice survives reloads. An empty periods map gives None
                            // through firstOrNull.
                            rxOptSelectedPeriodStatsStats.accept(resource.data.periodsStats.keys.firstOrNull().toOptional())
                        }
                    } else {
                        // On the first failure this sets stats to None so streams waiting on
                        // rxOptStats can emit. Stats already set are left alone.
                        if (!rxOptStats.hasValue()) {
                            rxOptStats.accept(None)
                        }
                        // Reads the current relay value just before deciding whether to mark it
                        // outdated.
                        val optMatchCenterDataWrapper = rxOptMatchCenterDataWrapper.value
                        // A failed reload does not drop match-center data already shown. It keeps
                        // the last data and flags it with outdated = true. If
                        // nothing was loaded before, the relay stays None.
                        if (optMatchCenterDataWrapper is Some) {
                            rxOptMatchCenterDataWrapper.accept(
                                optMatchCenterDataWrapper.value.copy(outdated = true).toOptional(),
                            )
                        }
                    }
                }
                .addTo(scopesProvider.onClearDisposables)

            // reload logic
            rxVisualTranslationRetry
                .switchMap { reloadCounter ->
                    rxEventHeaderGeneralInfo
                        .map(EventHeaderUCUtil::mapVisualTranslationsProviderInfo)
                        .distinctUntilChanged()
                        .switchMap { providerInfo ->
                            Observables.combineLatest(
                                visualTranslationAgent.getTranslations(providerInfo),
                                rxOptMatchCenterDataWrapper,
                            )
                        }
                        .map { (visualTranslations, optMatchCenterData) ->
                            mapVisualTranslations(reloadCounter, visualTranslations to optMatchCenterData)
                        }
                }
                .subscribe(rxRawTranslationItemsCached)
                .addTo(scopesProvider.onClearDisposables)

            // Each switch to PictureInPicture takes one successful lineup from the event agent. It
            // then stops the HLS player, enables PiP for eventId and, if the event has an unknown
            // provider, asks the UI to open it in PiP.
            rxEventTranslationState
                .filter { it is EventTranslationState.PictureInPicture }
                .flatMap { eventAgent.rxLineupData.filterSuccess().take(1) }
                .subscribe {
                    visualTranslationAgent.toggleHlsPlayer(false)
                    pipController.enablePiPMode(eventId)
                    val event = it.mainEvent
                    // The payload carries the first of the unknown provider ids.
                    if (event.translationInfo.hasUnknownProvider) {
                        openTranslationInPipModeEvent.value = PictureInPicturePayload(
                            eventId = event.eventId,
                            disciplineId = event.tournamentInfo.disciplineId,
                            streamProviderId = event.translationInfo.unknownProviderIds.first(),
                        )
                    }
                }
                .addTo(scopesProvider.onClearDisposables)

            // Forwards audio request info to the agent only when the derived values change. It
            // also stores the info for onViewStarted and for marking the translation as started.
            rxEventHeaderGeneralInfo
                .map(::mapAudioTranslationInfo)
                .distinctUntilChanged()
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe {
                    audioTranslationAgent.acceptTranslationRequestInfo(it)
                    lastKnownAudioTranslationInfo = it
                }.addTo(scopesProvider.onClearDisposables)

            // True only while the view is started and a translation is selected.
            val rxIsViewStartedAndTranslationSelected = Observable.combineLatest(
                rxIsViewStarted,
                rxIsTranslationSelected,
                BiFunction { viewStarted: Boolean, selectedTranslation: Boolean ->
                    viewStarted && selectedTranslation
                },
            )

            // true unmutes the event-view player and mutes PiP translations; false unmutes PiP
            // instead. doFinally applies the PiP unmute again when the scope disposes the
            // subscription.
            rxIsViewStartedAndTranslationSelected
                .distinctUntilChanged()
                .doFinally { translationMuteController.tryUnMutePiPTranslation() }
                .subscribe { shouldUnmuteEventViewHlsPlayer ->
                    if (shouldUnmuteEventViewHlsPlayer) {
                        translationMuteController.tryUnMuteEventViewMutePiPTranslations()
                    } else {
                        translationMuteController.tryUnMutePiPTranslation()
                    }
                }.addTo(scopesProvider.onClearDisposables)

            // Visual translations are blocked while audio is playing or loading, and unblocked in
            // every other audio state.
            audioTranslationAgent.rxTranslationState.observeOn(schedulerProvider.uiScheduler).subscribe {
                if (it is AudioTranslationState.Playing || it is AudioTranslationState.Loading) {
                    visualTranslationAgent.blockTranslation(true)
                } else {
                    visualTranslationAgent.blockTranslation(false)
                }
            }.addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Turns agent items into the cached pair. As a side effect, while auto-scroll is enabled
         * it selects the item flagged to show on start.
         */
        private fun mapVisualTranslations(
            reloadCount: Int,
            translations: Pair<List<VisualTranslationItem>, Optional<MatchCenterDataWrapper>>,
        ): Optional<Pair<Int, List<VisualTranslationItem>>> {
            val (visualTranslations, optMatchCenterData) = translations
            // The id is "picker_id_match_center_first" for a match-center start item. Otherwise it
            // is "picker_id_" followed by the hash code of the item's translation type.
            if (isAutoScrollEnabled) {
                val startItem = visualTranslations.find { it.shouldShowOnStart }
                if (startItem != null) {
                    rxSelectedVisualTranslationItem.accept(
                        SelectedTranslation(
                            if (startItem is VisualTranslationItem.MatchCenter) {
                                "picker_id_match_center_first"
                            } else {
                                "picker_id_" + startItem.translationType.hashCode()
                            },
                            true,
                        ).toOptional(),
                    )
                }
            }
            // With timeouts allowed and a running timer, Loading, Hls and Web items become Timeout
            // items. Example: a timer with secondsUntilStart = 120 turns an Hls item into
            // Timeout(120, its type); other item kinds pass unchanged.
            val timeoutData = optMatchCenterData.toNullable()?.matchCenterData?.timeout
            // items that are still loading or playing are replaced by a countdown while a timer is running
            val items = visualTranslations.map { item ->
                if (appFeatures.translationTimeoutAllowed && timeoutData is MatchCenterTimeoutData.Timer &&
                    (item is VisualTranslationItem.Loading || item is VisualTranslationItem.Hls || item is VisualTranslationItem.Web)
                ) {
                    VisualTranslationItem.Timeout(timeoutData.secondsUntilStart, item.translationType)
                } else {
                    item
                }
            }
            // The reload count is stored with the items so each retry yields a new pair.
            return Pair(reloadCount, items).toOptional()
        }

        /**
         * Derives the info sent to the audio agent from the header's general info.
         */
        private fun mapAudioTranslationInfo(generalInfo: EventHeaderGeneralInfo): AudioTranslationInfo {
            val providerInfo = EventHeaderUCUtil.mapProviderInfo(generalInfo)
            val translationInfo = providerInfo.translationInfo
            // An audio id is passed only when translation info exists and reports an audio stream;
            // otherwise it is null.
            val audioTranslationId = if (translationInfo != null && translationInfo.hasAudioStream) {
                providerInfo.translationInfo?.audioTranslationId
            } else {
                null
            }
            return AudioTranslationInfo(
                providerInfo.eventId,
                generalInfo.eventName,
                generalInfo.tournamentName,
                audioTranslationId,
            )
        }

        /**
         * Stores the id on the outer class, where the PiP comparison and enablePiPMode read it,
         * and sets up the mute controller for this event.
         */
        override fun setEventId(eventId: Int) {
            this@EventHeaderUC.eventId = eventId
            translationMuteController.setupEvent(eventId)
        }

        /**
         * The tournament name is reset to null, which makes rxToolbarState take both values from
         * the lineup.
         */
        override fun setDisciplineId(disciplineID: Int?) {
            rxOptToolbarInfo.accept(ToolbarBundle(null, disciplineID).toOptional())
        }

        /**
         * Feeds both the general-info pipeline and the toolbar. A null argument yields None for
         * the prefetch and a bundle of two nulls.
         */
        override fun setEventPrefetchInfo(eventInfo: EventPrefetchInfo?) {
            rxOptEventPrefetchInfo.accept(eventInfo.toOptional())
            rxOptToolbarInfo.accept(ToolbarBundle(eventInfo?.tournamentName, eventInfo?.disciplineId).toOptional())
        }

        /**
         * Picks a translation type from the live filter once the picker is ready. Auto-scroll is
         * switched off first, so start-item auto-selection does not replace the filter's choice.
         */
        override fun setEventLiveFilterInfo(liveFilterInfo: EventLiveFilterInfo?) {
            // Without a filter there is no translation to pick.
            if (liveFilterInfo == null) return
            isAutoScrollEnabled = false
            // Waits for bundles with at least two items and handles at most two such bundles. For
            // each, it selects the first Simple item matching the filter; when none matches,
            // nothing is selected.
            rxPickerInfoBundle.filter { it.items.isNotEmpty() && it.items.size > 1 }
                .take(2)
                .subscribe {
                    val simpleTranslations = it.items.filterIsInstance<TranslationPickerItem.Simple>()
                    val idTranslation = when (liveFilterInfo) {
                        // VIDEO accepts any of the Hls, Web and VideoUnknown translation types.
                        EventLiveFilterInfo.VIDEO -> simpleTranslations.find {
                            it.translationType == TranslationType.Hls || it.translationType == TranslationType.Web || it.translationType == TranslationType.VideoUnknown
                        }?.id

                        EventLiveFilterInfo.MATCH_CENTER -> simpleTranslations.find {
                            it.translationType == TranslationType.MatchCenter
                        }?.id

                        EventLiveFilterInfo.AUDIO -> simpleTranslations.find {
                            it.translationType == TranslationType.Audio
                        }?.id

                        EventLiveFilterInfo.STATISTICS -> simpleTranslations.find {
                            it.translationType == TranslationType.Statistics
                        }?.id
                    }
                    idTranslation?.let {
                        // The choice goes through handleUiEvent, so it is treated the same way as
                        // a user pick.
                        handleUiEvent(InternalEventHeaderUiEvent.OnHeaderPickerItemChanged(it))
                    }
                }.addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Central dispatcher for header UI events. Most branches only write a relay or call an
         * agent; the state streams above react to those changes.
         */
        override fun handleUiEvent(uiEvent: InternalEventHeaderUiEvent) {
            when (uiEvent) {
                is InternalEventHeaderUiEvent.HlsTranslationVisibility -> {
                    visualTranslationAgent.toggleHlsPlayer(uiEvent.isVisible)
                }

                InternalEventHeaderUiEvent.AutoPlayVideoStart -> {
                    visualTranslationAgent.toggleHlsPlayer(true)
                }

                is InternalEventHeaderUiEvent.ReloadTranslations -> {
                    retryTranslation()
                }

                is InternalEventHeaderUiEvent.TranslationItemChanged -> {
                    // In-app popups are suspended while an Hls or Web item is active and resumed
                    // for every other item kind.
                    when (uiEvent.translationItem) {
                        is VisualTranslationItem.Hls -> {
                            inAppMessagingPopupsUC.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
                        }

                        is VisualTranslationItem.Web -> {
                            inAppMessagingPopupsUC.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
                        }

                        else -> {
                            inAppMessagingPopupsUC.resumePopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
                        }
                    }
                    // The active item feeds the landscape state, the requested orientation and
                    // setOrientation.
                    rxOptActiveTranslationItem.accept(uiEvent.translationItem.toOptional())
                }

                is InternalEventHeaderUiEvent.OnHeaderPickerItemChanged -> {
                    rxSelectedVisualTranslationItem.accept(SelectedTranslation(uiEvent.id, true).toOptional())
                }

                is InternalEventHeaderUiEvent.AutoScrollCompleted -> {
                    isAutoScrollEnabled = false
                }

                is InternalEventHeaderUiEvent.OnTranslationItemChanged -> {
                    // Maps a carousel position to a picker id. A position out of range, or no
                    // bundle yet, yields null and the event is ignored.
                    latestPickerItemIds?.getOrNull(uiEvent.pos)?.let {
                        handleUiEvent(InternalEventHeaderUiEvent.OnHeaderPickerItemChanged(it))
                    }
                }

                is InternalEventHeaderUiEvent.OnFullscreenModeClicked -> {
                    rxEventTranslationState.accept(EventTranslationState.Fullscreen)
                }

                is InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked -> {
                    rxEventTranslationState.accept(EventTranslationState.Header)
                }

                is InternalEventHeaderUiEvent.OnPiPModeClicked.OpenPiPMode -> {
                    rxEventTranslationState.accept(EventTranslationState.PictureInPicture)
                }

                is InternalEventHeaderUiEvent.OnPiPModeClicked.ShowPermissionNotification -> {
                    rxShowPiPModePermissionNotification.accept(Unit)
                }

                is InternalEventHeaderUiEvent.OnQuoteClicked -> {
                    // Leaves fullscreen before handing the quote to subscribers of rxClickedQuote.
                    rxEventTranslationState.accept(EventTranslationState.Header)
                    rxClickedQuote.accept(uiEvent.quoteVO)
                }

                is InternalEventHeaderUiEvent.OnFullscreenClosedMessageReceived -> {
                    // postValue allows this to run off the main thread.
                    fullscreenUnavailable.postValue(true)
                }

                is InternalEventHeaderUiEvent.OnTranslationMuteClicked -> {
                    if (uiEvent.isMuted) {
                        translationMuteController.mute()
                    } else {
                        translationMuteController.unMute()
                    }
                }

                is InternalEventHeaderUiEvent.OnAudioTranslationClicked -> {
                    // Toggles audio, consumes its onboarding and records the start for the current
                    // event.
                    audioTranslationAgent.toggleTranslation()
                    markAudioTranslationOnboardingAsConsumed()
                    markAudioTranslationWasStarted()
                }

                is InternalEventHeaderUiEvent.OnEnableTranslationClicked -> {
                    // Turns audio off and triggers a reload of the visual translations.
                    audioTranslationAgent.toggleTranslation(false)
                    retryTranslation()
                }

                InternalEventHeaderUiEvent.OnExpandedTranslationPickerItemShown -> {
                    // The audio onboarding counts as seen only when the current audio state is one
                    // that shouldShow reports as visible.
                    if (audioTranslationAgent.translationState?.shouldShow() == true) {
                        markAudioTranslationOnboardingAsConsumed()
                    }
                }

                is InternalEventHeaderUiEvent.OnPeriodStatsClicked -> {
                    rxOptSelectedPeriodStatsStats.accept(uiEvent.periodStatsData.toOptional())
                }

                InternalEventHeaderUiEvent.OnStatsClicked -> {
                    // Flips the flag; the relay has a default, so the value is never null. Any
                    // click also consumes the stats onboarding.
                    rxIsStatsShown.accept(!rxIsStatsShown.value!!)
                    markStatsOnboardingAsConsumed()
                }
            }
        }

        /**
         * Repeated calls with the same orientation are ignored. During PiP the state is left
         * alone, but the orientation is still recorded. Example: the first landscape call (from
         * -1) with a non-Loading active item gives Fullscreen plus a reload. Landscape coming from
         * any other orientation gives Header. Portrait gives Header plus a reload. Other
         * orientations only update currentOrientation.
         */
        override fun setOrientation(orientation: Int) {
            if (currentOrientation != orientation) {
                if (rxEventTranslationState.value !is EventTranslationState.PictureInPicture) {
                    // The relay has a default, so value is present; the item itself may be null.
                    val currentVisualTranslationItem = rxOptActiveTranslationItem.value!!.toNullable()
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if ((currentOrientation == -1 || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) && currentVisualTranslationItem !is VisualTranslationItem.Loading) {
                            rxEventTranslationState.accept(EventTranslationState.Fullscreen)
                            retryTranslation()
                        } else {
                            rxEventTranslationState.accept(EventTranslationState.Header)
                        }
                    } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        rxEventTranslationState.accept(EventTranslationState.Header)
                        retryTranslation()
                    }
                }
                currentOrientation = orientation
            }
        }

        /**
         * The audio agent also gets the last known info, which is null if general info has not
         * been mapped yet.
         */
        override fun onViewStarted(isStarted: Boolean) {
            rxIsViewStarted.accept(isStarted)
            audioTranslationAgent.setViewStarted(isStarted, lastKnownAudioTranslationInfo)
        }

        override fun onTranslationSelected(isSelected: Boolean) {
            rxIsTranslationSelected.accept(isSelected)
        }

        /**
         * Clears the selection, the cached items and the active item, then releases the player.
         * The cache stays None until the reload pipeline next emits.
         */
        override fun releaseResources() {
            rxSelectedVisualTranslationItem.accept(None)
            rxRawTranslationItemsCached.accept(None)
            rxOptActiveTranslationItem.accept(None)
            visualTranslationAgent.releasePlayer()
        }

        /**
         * Returning to Header also stops the PiP state from matching the filter in the PiP
         * pipeline.
         */
        override fun handleClosePiPModeEvent() {
            rxEventTranslationState.accept(EventTranslationState.Header)
        }

        /**
         * The relay starts at 0, so value is present. Each increment restarts the translation
         * reload pipeline.
         */
        private fun retryTranslation() {
            rxVisualTranslationRetry.accept(rxVisualTranslationRetry.value!! + 1)
        }

        /**
         * Fire-and-forget; the subscription is disposed with the scope.
         */
        private fun markAudioTranslationOnboardingAsConsumed() {
            onboardingController.markOnboardingAsConsumed(AUDIO_TRANSLATION_FEATURE)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Does nothing until audio info has been derived at least once.
         */
        private fun markAudioTranslationWasStarted() {
            val currentAudioTranslationInfo = lastKnownAudioTranslationInfo
            if (currentAudioTranslationInfo != null) {
                eventAgent.markAudioTranslationWasStarted(currentAudioTranslationInfo.eventId)
            }
        }

        private fun markStatsOnboardingAsConsumed() {
            onboardingController.markOnboardingAsConsumed(STATS_FEATURE)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    /**
     * Onboarding keys used both for the info streams and for marking onboarding as consumed; they
     * must match for consumption to take effect.
     */
    companion object {
        private const val AUDIO_TRANSLATION_FEATURE = "audio_translation_feature"
        private const val STATS_FEATURE = "stats_feature"
    }
}
