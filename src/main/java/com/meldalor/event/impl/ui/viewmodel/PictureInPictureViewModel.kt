/*
 * Runs the picture-in-picture translation player for one event. setup pushes the payload into a
 * relay. For each payload and each retry, a pipeline combines polled match-center data with the
 * agent's translation items and swaps playable items for a countdown item when a timer timeout is
 * present. It caches the result tagged with the retry count. The cached items and the active item
 * are mapped to a landscape state exposed as LiveData. Mute changes are forwarded as one-shot
 * events. Finishing PiP stops playback and releases the mute controller, after which onResume asks
 * to reopen the event screen.
 */
package com.meldalor.event.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.event.api.domain.agent.IVisualTranslationAgent
import com.meldalor.event.api.domain.controller.IPictureInPictureController
import com.meldalor.event.api.domain.controller.ITranslationMuteController
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterTimeoutData
import com.meldalor.event.api.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.impl.domain.internal.EventHeaderUCUtil
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PictureInPictureViewModel @Inject constructor(
        scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        private val visualTranslationAgent: IVisualTranslationAgent,
        private val pipController: IPictureInPictureController,
        private val translationMuteController: ITranslationMuteController.IPictureInPicture,
        private val broadcastProvider: IBroadcastProvider,
        private val appFeatures: IAppFeatures
) : BaseViewModel(scopesProvider, schedulerProvider), IPictureInPictureViewModel {
    override val translationVO = MutableLiveData<EventLandscapeState>()
    override val openEventScreenEvent = SingleLiveEvent<EventInfo>()
    override val isTranslationPlaying = MutableLiveData<Boolean>()
    override val mustMuteEvent = SingleLiveEvent<@JvmSuppressWildcards Boolean>()
    override val isTranslationMuted: Boolean
        get() = translationMuteController.isMuted()

    /**
     * Holds the latest retry count paired with mapped items. It starts as None, so rxTranslationVO
     * can emit at once, with Pair(0, emptyList()) standing in.
     */
    private val rxRawTranslationItemsCached = BehaviorRelay.createDefault<Optional<Pair<Int, List<VisualTranslationItem>>>>(None)
    /**
     * Starts as None so the combined stream below has a value without waiting for an active item.
     */
    private val rxOptActiveTranslationItem = BehaviorRelay.createDefault<Optional<VisualTranslationItem>>(None)
    /**
     * Starts at 0. retry increments it, and the switchMap in init restarts the whole request chain
     * on every new count.
     */
    private val rxTranslationRetry = BehaviorRelay.createDefault(0)
    /**
     * Has no default value, so nothing is requested until setup supplies a payload.
     */
    private val rxEventInfo = BehaviorRelay.create<PictureInPicturePayload>()
    /**
     * The trailing distinctUntilChanged keeps an equal state from being posted again.
     */
    private val rxTranslationVO: Observable<EventLandscapeState> = Observables.combineLatest(
            rxRawTranslationItemsCached,
            rxOptActiveTranslationItem.distinctUntilChanged()
    ).map { (items, activeItem) ->
        EventHeaderUCUtil.mapLandscapeState(
                translationPair = items.toNullable() ?: Pair(0, emptyList()),
                optActiveTranslationItem = activeItem,
                catalogInstance = null,
                quoteStates = emptyMap(),
                quoteChanges = emptyMap(),
        )
    }.distinctUntilChanged()

    private var eventId: Int? = null
    /**
     * Only finishPiPMode sets this to true; onResume reads it.
     */
    override var isPipModeFinished = false
        private set

    init {
        subscribeTo(rxTranslationVO, translationVO)
        // Marks the translation as playing and starts the HLS player before any payload arrives.
        toggleTranslation(true)
        // switchMap drops the previous request on a new retry or payload. For example, when retry
        // moves 0 to 1, the results are tagged with 1, so the pair differs from the cached one
        // even if the items are equal.
        rxTranslationRetry.switchMap { retryCount ->
            rxEventInfo
                    .switchMap { info ->
                        // Match center data is re-requested 6 seconds after each completion
                        val rxMatchCenterData = broadcastProvider.matchCenterData(eventId = info.eventId, disciplineID = info.disciplineId)
                                .repeatWhen { it.delay(6000, TimeUnit.MILLISECONDS) }
                                .toObservable()
                                .distinctUntilChanged()
                        // Emits only after both sources have produced a value. After that, each
                        // new match-center value or item list remaps the items.
                        Observables.combineLatest(
                                rxMatchCenterData,
                                visualTranslationAgent.getTranslations(buildTranslationRequestInfo(info))
                        ).map { (matchCenterData, items) ->
                            val timeout = matchCenterData.dataOrNull?.timeout
                            // For example, with the feature on, a Timer timeout and an Hls item,
                            // the player is paused and the item becomes a Timeout carrying
                            // secondsUntilStart. Items of other types, or any item when no Timer
                            // is present, pass through unchanged.
                            items.map { item ->
                                if (
                                        appFeatures.translationTimeoutAllowed &&
                                        timeout != null && timeout is MatchCenterTimeoutData.Timer &&
                                        (item is VisualTranslationItem.Loading || item is VisualTranslationItem.Hls || item is VisualTranslationItem.Web)
                                ) {
                                    if (item is VisualTranslationItem.Hls) {
                                        // The Hls item is replaced below, so its player is stopped
                                        // here rather than left playing.
                                        item.exoPlayer.playWhenReady = false
                                    }
                                    VisualTranslationItem.Timeout(
                                            secondsUntilStart = timeout.secondsUntilStart,
                                            translationType = item.translationType
                                    )
                                } else item
                            }.let { resultItems ->
                                (retryCount to resultItems).toOptional()
                            }
                        }
                    }
        }.subscribe(rxRawTranslationItemsCached).addTo(scopesProvider.onClearDisposables)

        // distinctUntilChanged keeps repeated equal states from re-posting. postValue lets the
        // emission reach the LiveData from any thread.
        translationMuteController.rxIsMuted.distinctUntilChanged().subscribe {
            mustMuteEvent.postValue(it)
        }.addTo(scopesProvider.onClearDisposables)
    }

    override fun setup(eventInfo: PictureInPicturePayload) {
        // Stored before the relay emits so finishPiPMode and onResume can use it. Calling setup
        // again replaces the payload, and switchMap abandons the old request.
        eventId = eventInfo.eventId
        rxEventInfo.accept(eventInfo)
        translationMuteController.setupEvent(eventInfo.eventId)
    }

    override fun retry() {
        // The relay was created with default 0, so its value is present here.
        rxTranslationRetry.accept(rxTranslationRetry.value!! + 1)
    }

    override fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            translationMuteController.mute()
        } else {
            translationMuteController.unMute()
        }
    }

    override fun finishPiPMode() {
        // Playback is stopped first. eventId is still null here if setup was never called.
        toggleTranslation(isPlaying = false)
        pipController.disablePiPMode(eventId)
        isPipModeFinished = true
        translationMuteController.release()
    }

    override fun toggleTranslation(isPlaying: Boolean) {
        // Assigning value uses LiveData setValue, which must be called on the main thread.
        isTranslationPlaying.value = isPlaying
        visualTranslationAgent.toggleHlsPlayer(isPlaying)
    }

    override fun onResume() {
        if (isPipModeFinished) {
            // Emits only after PiP was finished and setup supplied an id. It requests the event
            // screen with the VIDEO live filter.
            eventId?.let { openEventScreenEvent.value = EventInfo(eventId = it, liveFilterInfo = EventLiveFilterInfo.VIDEO) }
        }
    }

    /**
     * Limits the request to the single stream provider named in the payload.
     */
    private fun buildTranslationRequestInfo(payload: PictureInPicturePayload): TranslationRequestInfo {
        return TranslationRequestInfo(
                eventId = payload.eventId,
                translationInfo = TranslationInfo(
                        providers = setOf(payload.streamProviderId)
                )
        )
    }

    /**
     * Carried by openEventScreenEvent to tell the screen which event and filter to open.
     */
    data class EventInfo(
            val eventId: Int,
            val liveFilterInfo: EventLiveFilterInfo
    )
}
