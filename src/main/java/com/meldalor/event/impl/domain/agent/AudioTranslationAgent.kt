/*
 * Drives one shared HLS audio source for two consumers, an in-event view and a detached player,
 * and lets only one of them own playback at a time through rxCurrentTranslationDst. Each consumer
 * pushes its playing flag and translation info into relays. getTranslationStream combines these
 * with the session's permission and the current owner; in its switchMap it points the data source
 * at a new stream, starts or releases it and toggles muting. A single subscription to the data
 * source state, held in disposables, feeds rxAudioStream, which the owning consumer's stream
 * forwards. savePreviousTranslation and restorePreviousTranslation hand playback back to the
 * consumer that had it before another took over.
 */
package com.meldalor.event.impl.domain.agent

import com.solrerix.core.common.data.Tuple4
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.event.api.domain.agent.IAudioTranslationAgent
import com.meldalor.event.api.domain.controller.ITranslationMuteController
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationInfo
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.commons.domain.hlsdatasource.data.HlsDataSourceState
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfo
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfoType
import com.meldalor.event.commons.exception.BroadcastGeoRestrictedException
import com.meldalor.event.impl.domain.hlsdatasource.IAudioHlsDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.google.android.exoplayer2.ExoPlayer
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.net.UnknownHostException
import javax.inject.Inject

class AudioTranslationAgent @Inject constructor(
    private val hlsDataSource: IAudioHlsDataSource,
    private val sessionWatcher: ISessionController.Watcher,
    private val schedulerProvider: ISchedulerProvider,
    private val audioMuteController: ITranslationMuteController.IAudio
) : IAudioTranslationAgent {

    /**
     * Fed only by the subscription made in startAudioStream. As a BehaviorRelay it replays its
     * latest state to each new switchMap subscriber, and it keeps that value after
     * finishAudioStream until the next subscription emits.
     */
    private val rxAudioStream =
        BehaviorRelay.create<AudioTranslationState>()
    /**
     * The consumer that owns playback, starting at EventView. It must stay declared above
     * eventViewTranslation and detachedTranslation, because their initializers build streams that
     * read it during construction.
     */
    private val rxCurrentTranslationDst =
        BehaviorRelay.createDefault<TranslationDestination>(
            TranslationDestination.EventView
        )

    /**
     * Non-null exactly while the data source subscription and mute listener are active.
     * startAudioStream creates it once; finishAudioStream disposes it and nulls it so a later
     * start subscribes again.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Snapshot taken when one consumer takes over playback, then consumed and cleared by the next
     * restorePreviousTranslation.
     */
    private var previousTranslationState: PreviousTranslationState? = null

    // Interface implementations
    //
    override val eventViewTranslation = EventViewTranslation()

    /**
     * Info the data source was last pointed at. The switchMap compares against it to skip
     * re-sending the same request and to decide whether a pause releases the player. It is written
     * on the computation scheduler and read from syncTranslationState.
     */
    @Volatile
    private var currentTranslationInfo: AudioTranslationInfo? =
        null


    override val detachedTranslation = DetachedTranslation()


    override fun isPlaying(): Boolean {
        return false
    }

    // Helper functions
    //
    private fun getAudioStream(): Observable<AudioTranslationState> {
        // Idle without error data maps to Loading. For an error, only a geo restriction becomes a
        // terminal Error state. An unknown host reports Loading without a reload; any other error
        // asks the data source to reload the player and reports Loading.
        return hlsDataSource.getRxHlsDataSourceState().map { state ->
            when (state) {
                is HlsDataSourceState.Idle -> {
                    (state.errorData as? Some)?.let { some ->
                        when ((some.value as? ErrorData.Exception)?.throwable) {
                            is BroadcastGeoRestrictedException ->
                                AudioTranslationState.Error(some.value)

                            is UnknownHostException -> {
                                // Хост недоступен — показываем стейт загрузки
                                AudioTranslationState.Loading
                            }

                            else -> {
                                // Runs inside map, so each such error emission from the single
                                // startAudioStream subscription triggers its own reload.
                                hlsDataSource.reloadPlayer()
                                AudioTranslationState.Loading
                            }
                        }
                    } ?: AudioTranslationState.Loading
                }

                is HlsDataSourceState.PlayerAvailable.Buffering ->
                    AudioTranslationState.Loading

                is HlsDataSourceState.PlayerAvailable.Ready ->
                    AudioTranslationState.Playing(state.exoPlayer)

                is HlsDataSourceState.Completed ->
                    AudioTranslationState.UnAvailable
            }
        }.distinctUntilChanged()
    }

    /**
     * Builds one consumer's state stream. Every input change re-runs the switchMap. Without
     * permission or an audio translation id, the result is UnAvailable. If translationDst owns
     * playback and is playing, the data source is started and forwarded. If it owns playback but
     * is paused, the player is released when it still holds this info. A non-owner just reports
     * ReadyToPlay. The chain is cold, so its side effects run once per subscriber.
     */
    private fun getTranslationStream(
        rxTranslationInfo: Observable<Optional<AudioTranslationInfo>>,
        rxIsPlaying: Observable<Boolean>,
        translationDst: TranslationDestination
    ): Observable<AudioTranslationState> =
        Observable.combineLatest(
            isTranslationAllowed(),
            rxCurrentTranslationDst,
            rxTranslationInfo,
            rxIsPlaying,
            { isAllowed, dst, info, isPlaying ->
                Tuple4(isAllowed, dst, info, isPlaying)
            }
        )
            .subscribeOn(schedulerProvider.computationScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .distinctUntilChanged()
            .switchMap { (isAllowed, dst, optRequest, isPlaying) ->
                when {
                    // Checked first so the !! calls below hold: reaching them means the info is
                    // present and its audioTranslationId is not null.
                    isAllowed.not() || optRequest.isAvailableTranslation().not() -> {
                        Observable.just(AudioTranslationState.UnAvailable)
                    }

                    // Only the owning consumer's stream touches the data source; the other
                    // consumer falls through to the final ReadyToPlay branch.
                    dst == translationDst -> {
                        when (isPlaying) {
                            true -> {
                                // Инициализируем аудио стрим при смене стрима
                                if (currentTranslationInfo != optRequest.toNullable()) {
                                    val nextInfo = optRequest.toNullable()!!

                                    hlsDataSource.acceptRequestEventInfo(
                                        RequestEventStreamInfo(
                                            eventId = nextInfo.eventId,
                                            type = RequestEventStreamInfoType.AUDIO,
                                            providerId = nextInfo.audioTranslationId!!
                                        )
                                    )

                                    currentTranslationInfo = nextInfo
                                }

                                // startAudioStream does nothing when already subscribed, so
                                // repeated emissions add no subscriptions. The player is then
                                // switched on and unmuted before rxAudioStream is forwarded.
                                startAudioStream()
                                toggleAudioTranslation(true)
                                rxAudioStream
                            }

                            false -> {
                                // Если на паузе текущая трансляция, сбрасываем состояние плеера
                                if (currentTranslationInfo == optRequest.toNullable()) {
                                    releaseTranslation()
                                }

                                Observable.just(
                                    AudioTranslationState.ReadyToPlay
                                )
                            }
                        }
                    }

                    else -> {
                        Observable.just(AudioTranslationState.ReadyToPlay)
                    }
                }
            }

    private fun getNoiseStream(
        rxTranslationState: Observable<AudioTranslationState>
    ): Observable<NoiseState> {
        // combineLatest emits nothing until both the state and the noise level have emitted once.
        // After that, a level is reported only while the state is Playing.
        return Observable.combineLatest(
            rxTranslationState,
            hlsDataSource.rxNoiseLevel
        ) { translationState, noiseLevel ->
            when (translationState) {
                is AudioTranslationState.Playing ->
                    NoiseState.Level(noiseLevel)

                else ->
                    NoiseState.Absent
            }
        }
    }

    /**
     * Keeps the player and the mute controller in step: playing unmutes, while stopping mutes and
     * lets the controller try to unmute visual translation.
     */
    private fun toggleAudioTranslation(isPlaying: Boolean) {
        hlsDataSource.toggleHlsPlayer(isPlaying)

        if (isPlaying) {
            audioMuteController.unMute()
        } else {
            audioMuteController.muteAndTryUnMuteVisualTranslation()
        }
    }

    /**
     * Missing session info counts as not allowed, which makes both consumer streams UnAvailable.
     */
    private fun isTranslationAllowed() = sessionWatcher.rxSessionInfo.map { opt ->
        when (opt) {
            is Some -> opt.value.attributes.allowTranslation
            else -> false
        }
    }

    private fun Optional<AudioTranslationInfo>.isAvailableTranslation(): Boolean {
        return this.toNullable()?.audioTranslationId != null
    }

    /**
     * A mute event clears the playing flag of both consumers. That sends the owning consumer's
     * stream into its paused branch and, for the loaded info, releases the player.
     */
    private fun startAudioStream() {
        if (disposables == null) {
            val localDisposables = CompositeDisposable()

            getAudioStream().subscribe { state ->
                rxAudioStream.accept(state)
            }.addTo(localDisposables)

            audioMuteController.rxMuteEvent.subscribe {
                eventViewTranslation.rxIsPlaying.accept(false)
                detachedTranslation.rxIsPlaying.accept(false)
            }.addTo(localDisposables)

            disposables = localDisposables
        }
    }

    private fun finishAudioStream() {
        disposables?.dispose()
        disposables = null
    }

    /**
     * Stops and mutes first, then releases the player, then drops the state and mute subscriptions
     * so the next play starts a fresh subscription.
     */
    private fun releaseTranslation() {
        toggleAudioTranslation(false)
        hlsDataSource.releaseHlsPlayer()
        finishAudioStream()
    }

    /**
     * Records the owner before a toggle switches it, together with that owner's playing flag.
     * Callers set their own flag first, so when the caller already owned playback the saved flag
     * is true.
     */
    private fun savePreviousTranslation() {
        val previousDst = rxCurrentTranslationDst.value ?: return

        val isPlaying = when (previousDst) {
            TranslationDestination.Detach ->
                detachedTranslation.rxIsPlaying.value!!

            TranslationDestination.EventView ->
                eventViewTranslation.rxIsPlaying.value!!
        }

        previousTranslationState = PreviousTranslationState(
            translationDst = previousDst,
            isPlaying = isPlaying
        )
    }

    /**
     * Example: the detached consumer is playing and the event view starts. The snapshot (Detach,
     * true) is saved, ownership moves to EventView and the detached flag goes false. When the
     * event view stops, ownership and playing return to the detached consumer. Nothing is restored
     * if the saved owner is current, and the snapshot is cleared either way.
     */
    private fun restorePreviousTranslation() {
        previousTranslationState?.let { state ->
            if (state.translationDst != rxCurrentTranslationDst.value) {
                when (state.translationDst) {
                    TranslationDestination.EventView ->
                        eventViewTranslation.rxIsPlaying.accept(state.isPlaying)

                    TranslationDestination.Detach ->
                        detachedTranslation.rxIsPlaying.accept(state.isPlaying)
                }

                rxCurrentTranslationDst.accept(state.translationDst)
            }
        }

        previousTranslationState = null
    }

    // Inner classes
    //
    inner class EventViewTranslation : IAudioTranslationAgent.IEventViewTranslation {

        /**
         * Last state seen by rxTranslationState. It updates only while something subscribes to
         * that stream and stays null before the first emission.
         */
        @Volatile
        private var _translationState: AudioTranslationState? = null

        // Interface implementations
        //
        val rxIsPlaying = BehaviorRelay.createDefault(false)

        private val rxTranslationInfo =
            BehaviorRelay.createDefault<Optional<AudioTranslationInfo>>(None)

        override val rxTranslationState = getTranslationStream(
            rxTranslationInfo = rxTranslationInfo,
            rxIsPlaying = rxIsPlaying,
            translationDst = TranslationDestination.EventView
        ).doOnNext { state ->
            _translationState = state
        }

        /**
         * Subscribes to the same cold chain, so each subscriber here also runs the switchMap side
         * effects.
         */
        override val rxNoiseState = getNoiseStream(rxTranslationState)

        override val translationState: AudioTranslationState? get() {
            return _translationState
        }



        /**
         * Starting takes ownership and stops the detached consumer; stopping hands playback back
         * through the saved snapshot.
         */
        override fun toggleTranslation(shouldPlay: Boolean) {
            rxIsPlaying.accept(shouldPlay)

            if (shouldPlay) {
                savePreviousTranslation()

                rxCurrentTranslationDst.accept(TranslationDestination.EventView)
                detachedTranslation.rxIsPlaying.accept(false)
            } else {
                restorePreviousTranslation()
            }
        }

        override fun toggleTranslation() {
            toggleTranslation(!rxIsPlaying.value!!)
        }

        /**
         * Info is published before syncing. While the detached consumer still owns playback, this
         * stream therefore sits in its ReadyToPlay branch.
         */
        override fun acceptTranslationRequestInfo(translationInfo: AudioTranslationInfo) {
            rxTranslationInfo.accept(translationInfo.toOptional())

            syncTranslationState(translationInfo)
        }

        override fun setViewStarted(
            isStarted: Boolean,
            translationInfo: AudioTranslationInfo?
        ) {
            if (isStarted) {
                translationInfo?.let(::acceptTranslationRequestInfo)
            } else {

                val isPlaying = rxIsPlaying.value!!

                // Hand-over on stop: the detached consumer gets the same info, is marked playing
                // and becomes owner before this flag goes false. Because ownership has already
                // moved, this stream takes its ReadyToPlay branch instead of releasing. The
                // detached stream finds the info unchanged, so the data source is not
                // re-requested.
                if (isPlaying && translationState is AudioTranslationState.Playing) {
                    /**
                     * Передаём проигрываемую трансляцию в отсоединённый плеер
                     */

                    detachedTranslation.rxTranslationInfo.accept(rxTranslationInfo.value!!)

                    detachedTranslation.rxIsPlaying.accept(true)
                    rxCurrentTranslationDst.accept(TranslationDestination.Detach)
                }

                rxIsPlaying.accept(false)
            }
        }

        // Helper functions
        //
        private fun syncTranslationState(translationInfo: AudioTranslationInfo) {
            // --------- Если трансляция этого события отсоединена, возвращаем её в EventView ---------

            val isFullScreenMode =
                rxCurrentTranslationDst.value == TranslationDestination.Detach

            if (isFullScreenMode) {
                val currentInfo = currentTranslationInfo

                // Matched by eventId alone. The event view inherits the detached playing flag.
                // Clearing the detached info first turns that stream UnAvailable, which releases
                // nothing, and then ownership returns to EventView.
                if (currentInfo != null && translationInfo.eventId == currentInfo.eventId) {
                    rxIsPlaying.accept(detachedTranslation.rxIsPlaying.value!!)

                    detachedTranslation.rxTranslationInfo.accept(None)
                    detachedTranslation.rxIsPlaying.accept(false)
                    rxCurrentTranslationDst.accept(TranslationDestination.EventView)
                }
            }
        }
    }

    /**
     * Plays outside the event view. Its relays are public so the event view can hand translations
     * to it and take them back.
     */
    inner class DetachedTranslation : IAudioTranslationAgent.IDetachedTranslation {

        // Interface implementations
        //
        val rxIsPlaying = BehaviorRelay.createDefault(false)

        val rxTranslationInfo =
            BehaviorRelay.createDefault<Optional<AudioTranslationInfo>>(None)

        override fun isPlaying(): Boolean {
            return rxIsPlaying.value!!
        }

        /**
         * Null before any hand-over and after finishTranslation.
         */
        override val translationInfo: AudioTranslationInfo? get() {
            return rxTranslationInfo.value!!.toNullable()
        }

        override val rxTranslationState = getTranslationStream(
            rxTranslationInfo = rxTranslationInfo,
            rxIsPlaying = rxIsPlaying,
            translationDst = TranslationDestination.Detach
        )

        override val rxNoiseState = getNoiseStream(rxTranslationState)



        override val player: ExoPlayer? get() {
            return hlsDataSource.exoPlayer
        }

        /**
         * Mirrors the event view's toggle with the roles swapped: starting takes ownership for
         * Detach and stops the event view.
         */
        override fun toggleTranslation(shouldPlay: Boolean) {
            rxIsPlaying.accept(shouldPlay)

            if (shouldPlay) {
                savePreviousTranslation()

                rxCurrentTranslationDst.accept(TranslationDestination.Detach)
                eventViewTranslation.rxIsPlaying.accept(false)
            } else {
                restorePreviousTranslation()
            }
        }

        override fun toggleTranslation() {
            toggleTranslation(!rxIsPlaying.value!!)
        }

        /**
         * The flag goes false first, so an owning consumer with the loaded info releases the
         * player before the cleared info turns this stream UnAvailable.
         */
        override fun finishTranslation() {
            rxIsPlaying.accept(false)
            rxTranslationInfo.accept(None)
        }

        /**
         * Follows the data source's actual playing state, but stays false while the event view is
         * playing, since only one consumer plays at a time.
         */
        override fun syncIsPlaying() {
            rxIsPlaying.accept(
                hlsDataSource.isPlaying() &&
                    !eventViewTranslation.rxIsPlaying.value!!
            )
        }
    }

    // Nested classes
    //
    private sealed class TranslationDestination {
        object EventView : TranslationDestination()
        object Detach : TranslationDestination()
    }

    /**
     * Owner and playing flag saved by savePreviousTranslation for restorePreviousTranslation.
     */
    private data class PreviousTranslationState(
        val translationDst: TranslationDestination,
        val isPlaying: Boolean
    )

}
