/*
 * Drives a tablet floating event window from one view-state relay: while it holds a Windowed
 * state, that state is combined with live line events into an optional main event handler, which
 * feeds the meta info, quote refreshing and bottom quote streams. Translation state combines the
 * view state with sign-in state, and the aspect ratio is derived from it. Presentation exposes the
 * streams as LiveData, and Interaction pushes UI events and the chosen main event into the relays.
 * Quotes fetched by the refresher are stored in a shared map under its own lock, and the refresher
 * only runs once startRefresher has subscribed it.
 */
package com.meldalor.event.tablet.domain.usecase

import androidx.lifecycle.LiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.domain.usecase.internal.FloatingEventUcUtil
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.sdk.tablet.line.dto.MainQuotes
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.Unit

class FloatingEventUC constructor(
    schedulerProvider: ISchedulerProvider,
    tabletLineRepository: ITabletLineRepository,
    private val hlsDataSource: IHlsDataSource,
    sessionWatcher: ISessionController.Watcher,
    broadcastProvider: IBroadcastProvider,
    compoundBetUC: ICompoundBetUC,
    clock: IClock
) : IFloatingEventUC {

    /**
     * Starts false, is reset to false for each newly accepted main event and is set true by
     * SliderWasScrolled; it is handed to the windowed translation combination.
     */
    private val rxIsSliderScrolled: Relay<Boolean> = SerializedBehaviorRelay.createDefault<Boolean>(false)

    /**
     * Shared mutable store of quotes keyed by event id; every write and snapshot happens inside
     * synchronized on this map.
     */
    internal val rawEventMainQuotes: MutableMap<Int, MainQuotes> = HashMap()

    /**
     * Seeded so that the combineLatest in rxEventBottomQuoteItems has a quote value before any
     * quote has been fetched.
     */
    internal val rxRawEventMainQuotes = BehaviorRelay.createDefault<Map<Int, MainQuotes>>(rawEventMainQuotes)

    /**
     * A publish relay replays nothing, so a retry only reaches the translation stream that is
     * subscribed at that moment.
     */
    private val rxRetryTranslation = PublishRelay.create<Unit>()

    /**
     * Starts Hidden, so translation state emits an empty pack until a main event is accepted.
     */
    private val rxWidgetViewState: Relay<FloatingEventViewState> =
        BehaviorRelay.createDefault<FloatingEventViewState>(FloatingEventViewState.Hidden)

    /**
     * Recomputed on every live-events emission or view-state change; replayingShare lets the meta
     * info, refresher and bottom quote streams share one upstream, and a late subscriber gets the
     * last handler.
     */
    private val rxOptMainEventHandler: Observable<Optional<EventHandler>> = Observables
        .combineLatest(
            tabletLineRepository.getEvents(TabletLineMode.LIVE),
            rxWidgetViewState
        )
        .observeOn(schedulerProvider.computationScheduler)
        .map(FloatingEventUCRxOptMainEventHandlerClosure2)
        .replayingShare()

    /**
     * switchMap drops the previous handler's meta stream when a new handler arrives, and
     * distinctUntilChanged suppresses repeated equal values.
     */
    private val rxEventMetaInfo: Observable<FloatingEventHudMetaInfoVO> = rxOptMainEventHandler
        .switchMap(FloatingEventUCRxEventMetaInfoClosure(clock))
        .distinctUntilChanged()

    /**
     * Each sign-in change replaces the previous availability stream through switchMap.
     */
    private val rxHlsTranslationAvailability: Observable<Boolean> =
        sessionWatcher.rxIsSignedIn
            .observeOn(schedulerProvider.computationScheduler)
            .switchMap(FloatingEventUCRxHlsTranslationAvailabilityClosure)

    /**
     * share() lets the translation LiveData and rxAspectRatio use one upstream subscription, but
     * it does not replay to late subscribers.
     */
    private val rxTranslationState: Observable<FloatingEventTranslationDataPack> = Observables
        .combineLatest(rxWidgetViewState, sessionWatcher.rxIsSignedIn)
        .observeOn(schedulerProvider.computationScheduler)
        .switchMap {
            val (viewState, isSignedIn) = it
            // The when is used as an expression, so its two branches must cover every view state.
            when (viewState) {
                is FloatingEventViewState.Windowed -> {
                    FloatingEventUcUtil.combineTranslationDataPackVO(
                        isSignedIn, viewState, hlsDataSource, broadcastProvider,
                        rxRetryTranslation, rxIsSliderScrolled
                    )
                }
                is FloatingEventViewState.Hidden -> {
                    // Hidden yields an empty translation list and None, so no stream is offered.
                    Observable.just(FloatingEventTranslationDataPack(listOf(), None))
                }
            }
        }
        .share()

    /**
     * The comparator closure decides which handler changes count as a new main event; only those
     * clear the map and restart the refresher.
     */
    private val rxEventMainQuoteRefresher: Observable<Pair<EventHandler, MainQuotes>> =
        rxOptMainEventHandler
            .distinctUntilChanged(FloatingEventUCRxEventMainQuoteRefresherClosure)
            .doOnNext {
                // The map is cleared in place before the new event's refresher starts, so quotes
                // of the previous main event never mix with the new one; a snapshot of the emptied
                // map is emitted so subscribers see the emptied state.
                synchronized(rawEventMainQuotes) {
                    rawEventMainQuotes.clear()
                    rxRawEventMainQuotes.accept(rawEventMainQuotes.toMap())
                }
            }
            .switchMap(FloatingEventUCRxEventMainQuoteRefresherClosure3(schedulerProvider))

    /**
     * throttleLast emits at most the latest combination per 100 ms window, so a burst from the
     * three sources gives one VO. switchMapSingle discards an unfinished wrap when a newer
     * combination arrives.
     */
    private val rxEventBottomQuoteItems: Observable<FloatingEventBottomQuoteVO> = Observables
        .combineLatest(
            rxOptMainEventHandler,
            rxRawEventMainQuotes,
            compoundBetUC.rxItemStates
        )
        .throttleLast(100, TimeUnit.MILLISECONDS)
        .observeOn(schedulerProvider.computationScheduler)
        .switchMapSingle { (optMainEventHandler, mainQuotes, quoteStates) ->
            FloatingEventUcUtil.wrapToBottomQuoteVO(optMainEventHandler, mainQuotes, quoteStates)
        }

    /**
     * The ratio follows each translation-state emission, Hidden's empty list included.
     */
    private val rxAspectRatio: Observable<FloatingEventAspectRatio> = rxTranslationState.map {
        FloatingEventUcUtil.wrapToAspectRatio(it.translations)
    }

    override fun createPresentation(): Presentation = Presentation()

    override fun createInteraction(rx: RxEnvironment): Interaction =
        Interaction(rx)

    inner class Presentation : IFloatingEventUC.Presentation {

        // Each Presentation instance converts these streams into its own LiveData.
        override val heightState: LiveData<FloatingEventAspectRatio> = rxAspectRatio.toLiveData()

        override val translationState: LiveData<FloatingEventTranslationDataPack> =
            rxTranslationState.toLiveData()

        override val eventBottomQuoteItems: LiveData<FloatingEventBottomQuoteVO> =
            rxEventBottomQuoteItems.toLiveData()

        override val viewState: LiveData<FloatingEventViewState> = rxWidgetViewState.toLiveData()

        override val hlsTranslationAvailability: LiveData<Boolean> =
            rxHlsTranslationAvailability.toLiveData()

        override val eventMetaInfo: LiveData<FloatingEventHudMetaInfoVO> =
            rxEventMetaInfo.toLiveData()
    }

    inner class Interaction(private val rx: RxEnvironment) :
        IFloatingEventUC.Interaction {

        /**
         * Per-instance guard, so repeated startRefresher calls do not subscribe the refresher
         * twice.
         */
        private var isRefresherNotStarted = true

        override fun startRefresher() {
            if (isRefresherNotStarted) {
                isRefresherNotStarted = false
                rxEventMainQuoteRefresher
                    .subscribeOn(rx.computationScheduler)
                    .subscribe {
                        // Writes go into the shared mutable map keyed by event id and a snapshot
                        // of it is pushed, so consumers never hold the map that is being changed.
                        synchronized(rawEventMainQuotes) {
                            // For example, a new pair for event id 42 replaces the entry under 42
                            // and leaves other ids untouched.
                            rawEventMainQuotes[it.first.event.id] = it.second
                            rxRawEventMainQuotes.accept(rawEventMainQuotes.toMap())
                        }
                    }
                    .addTo(rx.disposables)
            }
        }

        override fun acceptUiEvent(uiEvent: FloatingEventUIEvent) {
            when(uiEvent) {
                is FloatingEventUIEvent.ToggleStreamPlaying -> {
                    hlsDataSource.toggleHlsPlayer(uiEvent.isPlaying)
                }
                is FloatingEventUIEvent.RetryClicked -> {
                    rxRetryTranslation.accept(Unit)
                }
                is FloatingEventUIEvent.OnCloseWindowClicked -> {
                    // The player is released before the state becomes Hidden, which switches
                    // translation state to the empty pack.
                    hlsDataSource.releaseHlsPlayer()
                    rxWidgetViewState.accept(FloatingEventViewState.Hidden)
                }
                is FloatingEventUIEvent.SliderWasScrolled -> {
                    // The flag reaches the translation combination through rxIsSliderScrolled.
                    rxIsSliderScrolled.accept(true)
                }
                else -> Unit
            }
        }

        override fun acceptMainEventIdAndTranslation(
            mainEventId: Int,
            disciplineId: Int,
            shouldStartWithStream: Boolean,
            shouldStartWithMatchCenter: Boolean,
            translationInfo: TranslationInfo
        ) {
            // Reset before the Windowed state is pushed, so the translation stream built for the
            // new event starts from false.
            rxIsSliderScrolled.accept(false)

            // A new Windowed state re-triggers rxOptMainEventHandler and rxTranslationState, and
            // the quote map is cleared only if the comparator sees a new main event.
            rxWidgetViewState.accept(
                FloatingEventViewState.Windowed(
                    mainEventId = mainEventId,
                    disciplineId = disciplineId,
                    shouldStartWithStream = shouldStartWithStream,
                    shouldStartWithMatchCenter = shouldStartWithMatchCenter,
                    translationInfo = translationInfo
                )
            )
        }
    }
}
