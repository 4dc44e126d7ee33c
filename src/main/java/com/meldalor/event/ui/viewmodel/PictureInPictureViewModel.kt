/*
 * Loads translations for a picture-in-picture event and exposes them as landscape state. Setup
 * pushes the payload, each payload or retry count starts a load whose result is cached in a relay,
 * and that cache is combined with the active-item relay into translationVO. finishPiPMode stops
 * playback and sets a flag so the next onResume emits the event id to reopen the event screen.
 */
package com.meldalor.event.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.event.domain.agent.ITranslationAgent
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.model.EventLandscapeState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class PictureInPictureViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val translationAgent: ITranslationAgent,
    private val pipController: IPictureInPictureController
) : BaseViewModel(scopesProvider, schedulerProvider), IPictureInPictureViewModel {

    override var isPipModeFinished: Boolean = false
        private set

    override val translationVO = MutableLiveData<EventLandscapeState>()
    override val openEventScreenEvent = SingleLiveEvent<Int>()
    override val isTranslationPlaying = MutableLiveData<Boolean>()

    private var eventId: Int? = null
    /**
     * Holds the latest load tagged with its retry count; None until the first load returns.
     */
    private val rxRawTranslationItemsCached: BehaviorRelay<Optional<Pair<Int, List<TranslationItem>>>> =
        BehaviorRelay.createDefault(None)
    private val rxOptActiveTranslationItem: BehaviorRelay<Optional<TranslationItem>> =
        BehaviorRelay.createDefault(None)
    private val rxEventInfo: BehaviorRelay<PictureInPicturePayload> = BehaviorRelay.create()
    private val rxTranslationRetry = BehaviorRelay.createDefault(0)

    /**
     * Emits at once because both sources start with a default; an empty cache maps as Pair(0,
     * listOf()).
     */
    private val rxTranslationVO = Observables.combineLatest(
        rxRawTranslationItemsCached,
        rxOptActiveTranslationItem.distinctUntilChanged(),
    ).map { (optionalItems, optActiveTranslationItem) ->
        EventHeaderUCUtil.mapLandscapeState(
            optionalItems.toNullable() ?: Pair(0, listOf()),
            optActiveTranslationItem
        )
    }.distinctUntilChanged()

    override fun setup(eventInfo: PictureInPicturePayload) {
        this.eventId = eventInfo.eventId
        rxEventInfo.accept(eventInfo)
    }

    override fun retry() {
        // The relay starts at 0, so the non-null value is present; the first retry pushes 1.
        rxTranslationRetry.accept(rxTranslationRetry.value!! + 1)
    }

    override fun finishPiPMode() {
        // Playback is paused before the controller leaves picture-in-picture; eventId is null if
        // setup was never called.
        toggleTranslation(false)
        pipController.disablePiPMode(eventId)
        isPipModeFinished = true
    }

    override fun toggleTranslation(isPlaying: Boolean) {
        this.isTranslationPlaying.value = isPlaying
        translationAgent.toggleHlsPlayer(toPlay = isPlaying)
    }

    override fun onResume() {
        if (isPipModeFinished) {
            // Nothing is emitted when setup never ran; SingleLiveEvent delivers the id as a
            // one-shot event.
            eventId?.apply {
                openEventScreenEvent.value = this
            }
        }
    }

    private fun buildTranslationRequestInfo(payload: PictureInPicturePayload) = TranslationRequestInfo(
        eventId = payload.eventId,
        vocTranslationIds = payload.streamProviderIds,
        purchasedSports = listOf(),
        purchasedTourIds = listOf()
    )

    /**
     * Placed after every property so the relays and rxTranslationVO are initialized before use,
     * and playback starts before any payload arrives. No request is made until setup, since
     * rxEventInfo has no default, and switchMap drops an unfinished load when a newer retry or
     * payload arrives.
     */
    init {
        subscribeTo(rxTranslationVO, translationVO)
        toggleTranslation(true)
        // Every retry reloads the translations for the latest event info, tagged with the retry count
        rxTranslationRetry.switchMap { current ->
            rxEventInfo.switchMap { eventInfo ->
                translationAgent.getTranslations(buildTranslationRequestInfo(eventInfo))
                    .map { Pair(current, it).toOptional() }
            }
        }.subscribe(rxRawTranslationItemsCached)
            .addTo(scopesProvider.onClearDisposables)
    }

}
