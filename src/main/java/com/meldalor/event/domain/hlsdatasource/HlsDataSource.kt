/*
 * Drives one lazily created ExoPlayer from requested events and exposes the combined player and
 * stream state. While rxHlsDataSourceState is subscribed, each new event request is looked up on
 * the IO scheduler through the broadcast provider. The resulting bundle resource then initializes
 * the player on the UI scheduler, and does so again whenever the reinit signal fires.
 * PlayerEventListener turns player callbacks into PlayerState values and raises that signal when
 * the player goes idle after falling behind the live window. The public state pairs the latest
 * player state with the latest bundle and passes them to HlsDataSourceUtil.wrapHlsState.
 */
package com.meldalor.event.domain.hlsdatasource

import android.content.Context
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.hlsdatasource.internal.HlsDataSourceUtil
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.sdk.features.broadcasting.StreamBundle
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

private class PlayerEventListener(
    private val stateConsumer: Consumer<PlayerState>,
    private val reinitPlayerSignal: Consumer<Unit>
) : Player.EventListener {

    /**
     * Keeps the last playback error until the next ready, buffering or ended state, so the
     * STATE_IDLE that follows can report it or choose a reinit.
     */
    private var error: ExoPlaybackException? = null

    override fun onPlayerError(error: ExoPlaybackException) {
        Timber.e(error)

        this.error = error
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                error = null

                stateConsumer.accept(PlayerState.Ended)
            }
            Player.STATE_READY -> {
                error = null

                stateConsumer.accept(PlayerState.Ready)
            }
            Player.STATE_BUFFERING -> {
                error = null

                stateConsumer.accept(PlayerState.Buffering)
            }
            // Going idle after a behind-live-window error emits no state; it clears the error and
            // requests a reinit instead. Any other idle, including a plain stop, emits Idle with
            // the stored error or null.
            Player.STATE_IDLE -> {
                if (error != null && error?.isBehindLiveWindowException() == true) {
                    error = null

                    reinitPlayerSignal.accept(Unit)
                } else {
                    stateConsumer.accept(PlayerState.Idle(error))
                }
            }
        }
    }

    /**
     * Walks the cause chain recursively and stops at the first match. An ExoPlaybackException of a
     * non-source type ends the walk with false before sourceException is read. A source-type one
     * continues with its sourceException, other throwables continue with cause, and a null cause
     * yields false.
     */
    private fun Throwable.isBehindLiveWindowException(): Boolean {
        if (this is BehindLiveWindowException) return true

        if (this is ExoPlaybackException && type != ExoPlaybackException.TYPE_SOURCE) return false

        val cause = (this as? ExoPlaybackException)?.sourceException ?: cause

        return cause?.isBehindLiveWindowException() ?: false
    }

}

internal class HlsDataSource(
    private val context: Context,
    schedulerProvider: ISchedulerProvider,
    broadcastProvider: IBroadcastProvider
) : IHlsDataSource {

    override val rxHlsDataSourceState: Observable<HlsDataSourceState>

    /**
     * Null until first access and again after releaseHlsPlayer.
     */
    private var _exoPlayer: SimpleExoPlayer? = null

    /**
     * Builds the player under a lock on first access and attaches the listener. playWhenReady
     * starts false, so playback waits for toggleHlsPlayer.
     */
    private val exoPlayer: SimpleExoPlayer
        get() = synchronized(this@HlsDataSource) {
            if (_exoPlayer == null) {
                _exoPlayer = ExoPlayerFactory
                    .newSimpleInstance(
                        context.applicationContext,
                        createRenderersFactory(context.applicationContext),
                        createTrackSelector(),
                        createLoadControl()
                    )
                    .apply {
                        addListener(PlayerEventListener(rxPlayerState, rxReinitPlayer))

                        playWhenReady = false
                    }
            }
        }
            .let { _exoPlayer!! }

    /**
     * Replays the latest request to new subscribers; distinctUntilChanged below drops a repeat of
     * an equal request.
     */
    private val rxEventStreamInfo: BehaviorRelay<RequestEventStreamInfo> = BehaviorRelay.create()

    override fun acceptRequestEventInfo(eventInfo: RequestEventStreamInfo) {
        rxEventStreamInfo.accept(eventInfo)
    }

    /**
     * Starts as Idle(null) so combineLatest can emit as soon as the first bundle arrives.
     */
    private val rxPlayerState: BehaviorRelay<PlayerState> = BehaviorRelay.createDefault(PlayerState.Idle(null))

    /**
     * A PublishRelay, so a reinit requested while nothing is subscribed is lost.
     */
    private val rxReinitPlayer: Relay<Unit> = PublishRelay.create()

    private val rxEventStreamBundleInfo: Observable<Resource<StreamBundle>>

    /**
     * switchMapSingle drops an outstanding lookup when a newer request arrives. switchMap swaps
     * the reinit subscription for each bundle, and startWith(Unit) initializes the player once
     * right away.
     */
    init {
        // Create observer on network (StreamBundle)
        rxEventStreamBundleInfo = rxEventStreamInfo
            .distinctUntilChanged()
            .observeOn(schedulerProvider.getIoScheduler())
            .switchMapSingle { broadcastProvider.streamBundle(it.eventId, it.providerId) }
            .observeOn(schedulerProvider.getUiScheduler())
            .switchMap { streamBundleRes ->
                rxReinitPlayer
                    .startWith(Unit)
                    .doOnNext {
                        // The resource is passed on with only its uri, keeping its success or
                        // failure state.
                        HlsDataSourceUtil.initializePlayer(
                            context.applicationContext,
                            exoPlayer,
                            streamBundleRes.map { it.uri }
                        )
                    }
                    .map { streamBundleRes }
            }

        // Create main hls state observer
        rxHlsDataSourceState = Observables
            .combineLatest(rxPlayerState, rxEventStreamBundleInfo) { state, uri -> state to uri }
            .observeOn(schedulerProvider.getUiScheduler())
            .map { (state, streamBundleRes) ->
                HlsDataSourceUtil.wrapHlsState(exoPlayer, state, streamBundleRes)
            }
    }

    /**
     * Pausing stops and resets a non-idle player, which leaves it idle. Resuming from idle
     * therefore needs the reinit signal to prepare the stream again.
     */
    override fun toggleHlsPlayer(isPlaying: Boolean) {
        exoPlayer.playWhenReady = isPlaying

        if (isPlaying) {
            if (exoPlayer.playbackState == Player.STATE_IDLE) {
                rxReinitPlayer.accept(Unit)
            }
        } else {
            if (exoPlayer.playbackState != Player.STATE_IDLE) {
                exoPlayer.stop(true)
            }
        }
    }

    /**
     * The next access to exoPlayer creates a new player with a new listener.
     */
    override fun releaseHlsPlayer() {
        exoPlayer.stop(true)
        exoPlayer.release()

        _exoPlayer = null
    }

    private fun createRenderersFactory(context: Context): RenderersFactory {
        return DefaultRenderersFactory(context)
    }

    private fun createTrackSelector(): TrackSelector {
        return DefaultTrackSelector()
    }

    private fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .createDefaultLoadControl()

    }

}
