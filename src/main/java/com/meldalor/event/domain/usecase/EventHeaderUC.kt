/*
 * Builds the reactive state behind an event screen's header, toolbar, landscape view and requested
 * orientation by combining relays held here with streams from the event, translation,
 * picture-in-picture and bet sources. Each Interaction from createInteraction subscribes the
 * loaders that fill the shared relays (raw translation items and period info) and turns UI events
 * and orientation changes into relay updates. Several interactions can exist at once, and they all
 * share one set of relays and the eventId field. setEventId should come before picker events,
 * because the stored picker selection is keyed by that id.
 */
package com.meldalor.event.domain.usecase

import android.content.res.Configuration
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.agent.IEventAgent
import com.meldalor.event.domain.agent.ITranslationAgent
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.internal.EventPickerInfoBundle
import com.meldalor.event.domain.internal.MatchCenterDataWrapper
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.event.ui.model.EventTranslationMetaInfo
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventToolbarState
import com.meldalor.event.ui.vo.EventTranslationState
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.utils.filterFalse
import com.meldalor.utils.filterSuccess
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * runtimeKeeper is a map held outside this object; here it stores the chosen picker item per event
 * under the key "event_<id>_translation_picker_item", so the choice survives a new EventHeaderUC.
 */
class EventHeaderUC(
    internal val eventAgent: IEventAgent,
    private val sessionWatcher: ISessionController.Watcher,
    internal val translationAgent: ITranslationAgent,
    internal val broadcastProvider: IBroadcastProvider,
    internal val disciplinesDataProvider: IDisciplineDataProvider,
    internal val appFeatures: AppFeatures,
    internal val schedulerProvider: ISchedulerProvider,
    private val runtimeKeeper: MutableMap<String, Any>,
    internal val pipController: IPictureInPictureController,
    betUC: IBetUC
) : IEventHeaderUC {

    /**
     * Stays null until setEventId runs. While it is null, picker choices are not stored, and isPip
     * in rxTranslationItems is true whenever no event is in PiP, since null == null.
     */
    internal var eventId: Int? = null

    @Volatile
    private var latestPickerItemIds: List<String>? = null

    /**
     * These Optional relays start at None so that the combineLatest chains using them do not wait
     * for a first real value.
     */
    internal val rxOptMatchCenterDataWrapper: BehaviorRelay<Optional<MatchCenterDataWrapper>> =
        BehaviorRelay.createDefault(None)
    private val rxOptActiveTranslationItem: BehaviorRelay<Optional<TranslationItem>> =
        BehaviorRelay.createDefault(None)
    private val rxOptEventPrefetchInfo: BehaviorRelay<Optional<EventPrefetchInfo>> =
        BehaviorRelay.createDefault(None)
    private val rxOptDisciplinePeriodInfo: BehaviorRelay<Optional<PeriodInfoDTO>> =
        BehaviorRelay.createDefault(None)

    /**
     * Each increment restarts translation loading through the switchMap in Interaction, which
     * drops the load still in flight.
     */
    internal val rxTranslationRetry: BehaviorRelay<Int> =
        BehaviorRelay.createDefault<Int>(0)
    /**
     * Filled only by the retry subscription in Interaction; None until that first load delivers.
     */
    private val rxRawTranslationItemsCached: BehaviorRelay<Optional<Pair<Int, List<TranslationItem>>>> =
        BehaviorRelay.createDefault<Optional<Pair<Int, List<TranslationItem>>>>(None)
    internal val rxSelectedTranslationItem: BehaviorRelay<Optional<SelectedTranslation>> =
        BehaviorRelay.createDefault(None)

    /**
     * Cleared when a stored picker selection is restored or auto scroll completes; no code here
     * sets it back to true.
     */
    @Volatile
    internal var isAutoScrollEnabled: Boolean = true

    /**
     * Emits only after both a successful lineup result and a logos value have arrived, then again
     * on each change of either.
     */
    internal val rxLineupData: Observable<Pair<LineupData, Map<Int, TeamLogo>>> =
        Observables.combineLatest(
            eventAgent.rxLineupData.filterSuccess(),
            eventAgent.rxLogos
        )

    /**
     * distinctUntilChanged skips identical prefetch info, and switchMap drops the inner stream of
     * the previous value. replayingShare lets the toolbar, header, picker and meta-info chains use
     * one upstream subscription and replays the last value to late subscribers.
     */
    internal val rxEventHeaderGeneralInfo: Observable<EventHeaderGeneralInfo> =
        rxOptEventPrefetchInfo
            .distinctUntilChanged()
            .switchMap(EventHeaderUCRxEventHeaderGeneralInfoClosure(this))
            .replayingShare()

    private val rxTranslationMetaInfo: Observable<EventTranslationMetaInfo> =
        rxEventHeaderGeneralInfo
            .map(EventHeaderUCRxTranslationMetaInfoClosure)
            .distinctUntilChanged()

    private val rxTranslationItems: Observable<List<IViewObject>> =
        Observables.combineLatest(
            rxRawTranslationItemsCached,
            rxTranslationMetaInfo,
            pipController.rxEventIdInPiPMode
        )
            .observeOn(schedulerProvider.computationScheduler)
            .map { triple: Triple<Optional<Pair<Int, List<TranslationItem>>>, EventTranslationMetaInfo, Optional<Int>> ->
                val rawTranslationItemsCached: Optional<Pair<Int, List<TranslationItem>>> =
                    triple.first
                val translationMetaInfo: EventTranslationMetaInfo =
                    triple.second
                // True when the event id that pipController reports in PiP mode equals this use
                // case's eventId.
                val isPip: Boolean =
                    triple.third.toNullable() == eventId

                EventHeaderUCUtil.mapTranslationItems(rawTranslationItemsCached, translationMetaInfo, isPip)
            }

    /**
     * Emits only once general info exists, since the other two relays have defaults. doOnNext
     * caches the item ids so that position-based UI events can be turned into ids.
     */
    private val rxPickerInfoBundle: Observable<EventPickerInfoBundle> =
        Observables.combineLatest(
            rxEventHeaderGeneralInfo,
            rxRawTranslationItemsCached,
            rxSelectedTranslationItem
                .distinctUntilChanged()
        )
            .observeOn(schedulerProvider.computationScheduler)
            .map(EventHeaderUCRxPickerInfoBundleClosure)
            .doOnNext { bundle: EventPickerInfoBundle ->
                latestPickerItemIds = bundle.itemIds
            }

    override val rxToolbarState: Observable<EventToolbarState> =
        rxEventHeaderGeneralInfo
            .observeOn(schedulerProvider.computationScheduler)
            .map(EventHeaderUCRxToolbarStateClosure)
            .distinctUntilChanged()

    /**
     * combineLatest waits until each of the five sources has emitted. throttleLatest then passes
     * at most one combination per 200 ms and keeps the newest, so bursts of updates collapse into
     * a single rebuild.
     */
    override val rxHeaderState: Observable<EventHeaderState> =
        Observables.combineLatest(
            rxEventHeaderGeneralInfo,
            rxOptMatchCenterDataWrapper,
            rxTranslationItems,
            rxOptDisciplinePeriodInfo,
            rxPickerInfoBundle
        )
            .observeOn(schedulerProvider.computationScheduler)
            .throttleLatest(200L, TimeUnit.MILLISECONDS)
            .map(EventHeaderUCRxHeaderStateClosure)
            .distinctUntilChanged()
            .replayingShare()

    /**
     * There is no observeOn, so the mapping runs on the thread of whichever of the six sources
     * emitted last. Nothing is emitted until all six have produced a value.
     */
    override val rxHeaderLandscapeState: Observable<EventLandscapeState> =
        Observables.combineLatest(
            eventAgent.rxLineupData,
            rxRawTranslationItemsCached,
            rxTranslationMetaInfo,
            rxOptActiveTranslationItem.distinctUntilChanged(),
            betUC.rxItemStates,
            eventAgent.rxQuoteChanges
        )
            .map(EventHeaderUCRxHeaderLandscapeStateClosure)
            .distinctUntilChanged()

    /**
     * Starts as Unspecified. It changes through handleUiEvent and setOrientation and drives both
     * rxRequestedOrientation and the filtered subscription in Interaction.
     */
    private val rxEventTranslationState: BehaviorRelay<EventTranslationState> =
        BehaviorRelay.createDefault(EventTranslationState.Unspecified)

    /**
     * startWith(false) lets the orientation be computed before any successful lineup arrives. The
     * inner distinctUntilChanged forwards only real changes of that flag.
     */
    override val rxRequestedOrientation: Observable<Int> =
        Observables.combineLatest(
            eventAgent.rxLineupData
                .filterSuccess()
                .map(EventHeaderUCRxRequestedOrientationClosure)
                .startWith(false)
                .distinctUntilChanged(),
            rxOptActiveTranslationItem,
            rxEventTranslationState
        )
            .map(EventHeaderUCRxRequestedOrientationClosure2)
            .distinctUntilChanged()

    /**
     * A PublishRelay does not replay, so subscribers see only quotes clicked after they
     * subscribed.
     */
    override val rxClickedQuote: PublishRelay<QuoteVO> =
        PublishRelay.create()

    /**
     * Each call creates new subscriptions bound to the given scope, and every Interaction writes
     * to the same shared relays.
     */
    override fun createInteraction(scopesProvider: IScopesProvider): IEventHeaderUC.Interaction {
        return Interaction(scopesProvider)
    }

    inner class Interaction(scopesProvider: IScopesProvider) : IEventHeaderUC.Interaction {

        /**
         * Matches no Configuration orientation constant, so the first setOrientation call always
         * passes the change check.
         */
        private var currentOrientation: Int = -1

        override val openTranslationInPipModeEvent: SingleLiveEvent<PictureInPicturePayload> =
            SingleLiveEvent()

        override val pipModeClosedEvent: SingleLiveEvent<Unit> =
            SingleLiveEvent()

        /**
         * Every subscription is added to scopesProvider.onClearDisposables, so clearing that scope
         * ends them.
         */
        init {
            // Only signed-out emissions pass, and they are handled on the UI scheduler.
            sessionWatcher.rxIsSignedIn
                .filterFalse()
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(EventHeaderUCInteractionClosure(this))
                .addTo(scopesProvider.onClearDisposables)

            // switchMapSingle runs on the io scheduler, and a newer successful lineup cancels the
            // pending Single for the previous one.
            eventAgent.rxLineupData
                .filterSuccess()
                .observeOn(schedulerProvider.ioScheduler)
                .switchMapSingle(EventHeaderUCInteractionClosure2(this))
                .subscribe(EventHeaderUCInteractionClosure3(this))
                .addTo(scopesProvider.onClearDisposables)

            // The relay is the subscriber, so every loaded result becomes the cached value read by
            // the picker, translation and landscape chains.
            rxTranslationRetry
                .switchMap(EventHeaderUCInteractionClosure4(this))
                .subscribe(rxRawTranslationItemsCached)
                .addTo(scopesProvider.onClearDisposables)

            // take(1) loads period info once, from the first lineup and logos pair, and never
            // refreshes it for this Interaction.
            rxLineupData
                .take(1)
                .switchMapSingle(EventHeaderUCInteractionClosure5(this))
                .subscribe(rxOptDisciplinePeriodInfo)
                .addTo(scopesProvider.onClearDisposables)

            // flatMap does not cancel earlier inner streams, so work started for one state keeps
            // running after the state changes again.
            rxEventTranslationState
                .filter(EventHeaderUCInteractionClosure6)
                .flatMap(EventHeaderUCInteractionClosure7(this))
                .subscribe(EventHeaderUCInteractionClosure8(this))
                .addTo(scopesProvider.onClearDisposables)

            pipController.rxPipDisabledEventForEventId
                .filter(EventHeaderUCInteractionClosure9(this))
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe(EventHeaderUCInteractionClosure10(this))
                .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Restores a picker choice stored by an earlier OnHeaderPickerItemChanged for the same
         * event id.
         */
        override fun setEventId(eventId: Int) {
            this@EventHeaderUC.eventId = eventId
            val translationPickerItemId: String? =
                runtimeKeeper["event_${eventId}_translation_picker_item"] as? String
            if (translationPickerItemId != null) {
                isAutoScrollEnabled = false
                // Marked as not auto scroll, and the auto-scroll flag is cleared first, so a
                // restored choice is not overridden.
                rxSelectedTranslationItem.accept(SelectedTranslation(translationPickerItemId, isAutoScroll = false).toOptional())
            }
        }

        override fun setEventPrefetchInfo(eventInfo: EventPrefetchInfo?) {
            // A null argument becomes None, and distinctUntilChanged upstream treats None as a
            // value like any other.
            rxOptEventPrefetchInfo.accept(eventInfo.toOptional())
        }

        override fun handleUiEvent(uiEvent: InternalEventHeaderUiEvent) {
            when (uiEvent) {
                is InternalEventHeaderUiEvent.HlsTranslationVisibility -> {
                    translationAgent.toggleHlsPlayer(uiEvent.isVisible)
                }
                is InternalEventHeaderUiEvent.ReloadTranslations -> {
                    // The relay has a default, so value is non-null. For example, 0 becomes 1,
                    // which restarts loading.
                    rxTranslationRetry.accept(rxTranslationRetry.value as Int + 1)
                }
                is InternalEventHeaderUiEvent.TranslationItemChanged -> {
                    rxOptActiveTranslationItem.accept(uiEvent.translationItem.toOptional())
                }
                is InternalEventHeaderUiEvent.OnHeaderPickerItemChanged -> {
                    // The choice is stored only once eventId is known; the selection below is
                    // applied either way.
                    eventId?.let { eventId ->
                        runtimeKeeper["event_${eventId}_translation_picker_item"] = uiEvent.id
                    }
                    rxSelectedTranslationItem.accept(SelectedTranslation(uiEvent.id, isAutoScroll = false).toOptional())
                }
                is InternalEventHeaderUiEvent.AutoScrollCompleted -> {
                    isAutoScrollEnabled = false
                }
                is InternalEventHeaderUiEvent.OnTranslationItemChanged -> {
                    // A null id list or an out-of-range pos does nothing. Otherwise, for example,
                    // pos 2 with ids [a, b, c] re-dispatches c as OnHeaderPickerItemChanged, so it
                    // is stored and selected the same way.
                    latestPickerItemIds?.getOrNull(uiEvent.pos)?.let { id ->
                        handleUiEvent(InternalEventHeaderUiEvent.OnHeaderPickerItemChanged(id))
                    }
                }
                is InternalEventHeaderUiEvent.OnFullscreenModeClicked -> {
                    rxEventTranslationState.accept(EventTranslationState.Fullscreen)
                }
                is InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked -> {
                    rxEventTranslationState.accept(EventTranslationState.Header)
                }
                is InternalEventHeaderUiEvent.OnPiPModeClicked -> {
                    rxEventTranslationState.accept(EventTranslationState.PictureInPicture)
                }
                is InternalEventHeaderUiEvent.OnQuoteClicked -> {
                    // The state goes back to Header before the quote is published.
                    rxEventTranslationState.accept(EventTranslationState.Header)
                    rxClickedQuote.accept(uiEvent.quoteVO)
                }
            }
        }

        override fun setOrientation(orientation: Int) {
            if (currentOrientation != orientation) {
                // In PiP the translation state stays unchanged, but currentOrientation is still
                // updated below, so the same orientation reported after PiP is not applied again.
                // Orientations other than portrait or landscape leave the state as it is.
                if (rxEventTranslationState.value !is EventTranslationState.PictureInPicture) {
                    when (orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            rxEventTranslationState.accept(EventTranslationState.Header)
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            rxEventTranslationState.accept(EventTranslationState.Fullscreen)
                        }
                    }
                }
                currentOrientation = orientation
            }
        }
    }

    /**
     * The picker item id, and whether the selection came from auto scroll; both places here that
     * create it pass false.
     */
    data class SelectedTranslation(val id: String, val isAutoScroll: Boolean)
}
