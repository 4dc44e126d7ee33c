/*
 * Drives an ExoPlayer from requested events: each request becomes a stream bundle fetch, and each
 * fetch result is fed into the player on the UI scheduler. A reinit relay restarts that pipeline,
 * so the latest request is fetched again and the player re-prepared. It fires on first
 * subscription, on reloadPlayer, on resuming from idle, and when the listener sees the player fall
 * behind the live window. The listener pushes player states into a relay that is combined with the
 * latest fetch result to form the public state. Player calls from the public methods are posted to
 * the main looper, and the player is created lazily and rebuilt after release.
 */
package com.meldalor.event.commons.domain.hlsdatasource

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.event.commons.domain.hlsdatasource.data.HlsDataSourceState
import com.meldalor.event.commons.domain.hlsdatasource.data.PlayerState
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfo
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfoType
import com.meldalor.event.commons.domain.hlsdatasource.util.HlsDataSourceUtil
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.commons.network.data.StreamBundle
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

abstract class BaseHlsDataSource(
    private val context: Context,
    schedulerProvider: ISchedulerProvider,
    broadcastProvider: IBroadcastProvider
) : IHlsDataSource {

    /**
     * Public methods post their player work here, so ExoPlayer is touched on the main thread in
     * the order the calls were made.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the latest request; a new inner subscription after a reinit replays it, which is what
     * makes a reinit re-fetch the same event.
     */
    private val rxEventStreamInfo = BehaviorRelay.create<RequestEventStreamInfo>()

    /**
     * Starts as Idle without error, so combineLatest below only has to wait for the first fetch
     * result.
     */
    private val rxPlayerState = BehaviorRelay.createDefault<PlayerState>(PlayerState.Idle(null))
    /**
     * Seeded with Unit so that subscribing starts the fetch pipeline at once; each later signal
     * restarts it.
     */
    private val rxReinitPlayer: Relay<Unit> = BehaviorRelay.createDefault(Unit)

    /**
     * switchMap drops the previous inner chain on each reinit, and the fresh distinctUntilChanged
     * lets the replayed request through even though it equals the last one. Example: request A is
     * fetched, the player falls behind the live window, reinit fires, and A is fetched again and
     * the player re-initialized.
     */
    private val rxEventStreamBundleInfo = rxReinitPlayer
        .switchMap {
            rxEventStreamInfo
                .distinctUntilChanged()
                .observeOn(schedulerProvider.ioScheduler)
                .switchMapSingle { info ->
                    if (info.type == RequestEventStreamInfoType.AUDIO) {
                        // switchMapSingle cancels an unfinished fetch when a newer request
                        // arrives; AUDIO requests use the audio bundle, and every other type uses
                        // the video bundle.
                        broadcastProvider
                            .audioStreamBundle(
                                info.eventId,
                                info.providerId,
                                ::createErrorResolver
                            )
                            .map {
                                // Narrows the data to StreamBundle: Success requires it to be one,
                                // while the other states use a safe cast, so missing or other data
                                // becomes null.
                                when (it) {
                                    is Resource.Success -> {
                                        Resource.Success(it.data as StreamBundle, it.source)
                                    }
                                    is Resource.Failure -> Resource.Failure(
                                        it.throwable,
                                        it.resolver,
                                        it.data as? StreamBundle
                                    )
                                    is Resource.Error -> Resource.Error(
                                        it.errorCode,
                                        it.errorValue,
                                        it.errorMessage,
                                        it.data as? StreamBundle
                                    )
                                    is Resource.Loading -> Resource.Loading(
                                        it.data as? StreamBundle,
                                        it.isForced
                                    )
                                }
                            }
                    } else {
                        broadcastProvider
                            .videoStreamBundle(
                                info.eventId,
                                info.providerId,
                                ::createErrorResolver
                            )
                            .map {
                                // Same narrowing as in the audio branch.
                                when (it) {
                                    is Resource.Success -> {
                                        Resource.Success(it.data as StreamBundle, it.source)
                                    }
                                    is Resource.Failure -> Resource.Failure(
                                        it.throwable,
                                        it.resolver,
                                        it.data as? StreamBundle
                                    )
                                    is Resource.Error -> Resource.Error(
                                        it.errorCode,
                                        it.errorValue,
                                        it.errorMessage,
                                        it.data as? StreamBundle
                                    )
                                    is Resource.Loading -> Resource.Loading(
                                        it.data as? StreamBundle,
                                        it.isForced
                                    )
                                }
                            }
                    }
                }
                .observeOn(schedulerProvider.uiScheduler)
                .doOnNext {
                    // Runs on the UI scheduler and gets the player through getOrCreateExoPlayer,
                    // so a released player is rebuilt here. Only the bundle's uri is passed on,
                    // with the resource state kept. The emitted value stays the bundle resource,
                    // and the distinctUntilChanged after this drops equal values only downstream,
                    // after initializePlayer has already run.
                    HlsDataSourceUtil.initializePlayer(
                        context.applicationContext,
                        getOrCreateExoPlayer(),
                        when (it) {
                            is Resource.Success -> Resource.Success(
                                it.data.uri, it.source
                            )
                            is Resource.Failure -> Resource.Failure(
                                it.throwable,
                                it.resolver,
                                (it.data)?.uri
                            )
                            is Resource.Error -> Resource.Error(
                                it.errorCode,
                                it.errorValue,
                                it.errorMessage,
                                (it.data)?.uri
                            )
                            is Resource.Loading -> Resource.Loading(
                                (it.data)?.uri,
                                it.isForced
                            )
                        }
                    )
                }
                .distinctUntilChanged()
        }

    /**
     * Emits only after the first fetch result. Nothing shares this chain, so each subscriber runs
     * its own fetch and player initialization. The lambdas run at subscription, after
     * construction, so simpleExoPlayer below is already initialized when they call
     * getOrCreateExoPlayer.
     */
    private val rxHlsDataSourceState = Observables
        .combineLatest(rxPlayerState, rxEventStreamBundleInfo)
        .observeOn(schedulerProvider.uiScheduler)
        .map { (playerState, eventStream) ->
            HlsDataSourceUtil.wrapHlsState(
                getOrCreateExoPlayer(),
                playerState,
                eventStream,
                ::createErrorResolver
            )
        }

    /**
     * Null until first use and again after releaseHlsPlayer; it is protected so subclasses can
     * reach the current player.
     */
    protected var simpleExoPlayer: SimpleExoPlayer? = null

    /**
     * Creates the player lazily and caches it in simpleExoPlayer, so after releaseHlsPlayer the next
     * call builds a fresh player with a new listener.
     */
    private fun getOrCreateExoPlayer() = synchronized(this) {
        // The lock keeps two callers from building two players: the first caller to enter stores
        // its player, and the other caller gets that one.
        simpleExoPlayer ?: SimpleExoPlayer.Builder(
            context.applicationContext,
            createRenderersFactory(context.applicationContext)
        )
            .setTrackSelector(createTrackSelector())
            .setLoadControl(createLoadControl())
            .build()
            .also {
                // The listener writes into rxPlayerState and rxReinitPlayer, so player errors and
                // state changes reach the pipeline above.
                it.addListener(
                    PlayerEventListener(
                        rxPlayerState,
                        rxReinitPlayer
                    )
                )
                // Nothing plays until toggleHlsPlayer(true).
                it.playWhenReady = false
            }
            .also { simpleExoPlayer = it }
    }

    override fun getRxHlsDataSourceState(): Observable<HlsDataSourceState> = rxHlsDataSourceState

    override fun toggleHlsPlayer(isPlaying: Boolean) {
        // Runs on the main looper and returns early when the requested play flag is already set,
        // so repeated calls do nothing.
        mainHandler.post {
            if (getOrCreateExoPlayer().playWhenReady == isPlaying) return@post

            getOrCreateExoPlayer().playWhenReady = isPlaying

            // Resuming a player left idle, for example after pausing with stop(true) or after an
            // error, needs a reinit: the current request is fetched again and the player
            // re-prepared.
            if (isPlaying) {
                if (getOrCreateExoPlayer().playbackState == Player.STATE_IDLE) {
                    rxReinitPlayer.accept(Unit)
                }
            } else if (getOrCreateExoPlayer().playbackState != Player.STATE_IDLE) {
                // Pausing resets the player with stop(true) instead of holding its position, which
                // leaves it idle. The listener's idle branch then runs, and a later resume goes
                // through the reinit path.
                getOrCreateExoPlayer().stop(true)
            }
        }
    }

    override fun releaseHlsPlayer() {
        mainHandler.post {
            // Posted like the toggles, so it runs after any toggle posted earlier. rxPlayerState
            // keeps its last value, and the next getOrCreateExoPlayer call, from the pipeline or a
            // toggle, builds a new player.
            getOrCreateExoPlayer().stop(true)
            getOrCreateExoPlayer().release()
            simpleExoPlayer = null
        }
    }

    override fun acceptRequestEventInfo(eventInfo: RequestEventStreamInfo) {
        // Equal consecutive requests are dropped by distinctUntilChanged unless a reinit comes
        // between them.
        rxEventStreamInfo.accept(eventInfo)
    }

    override fun reloadPlayer() {
        // Re-fetches the latest request and re-initializes the player without changing the
        // request.
        rxReinitPlayer.accept(Unit)
    }

    /**
     * The only player factory hook open to subclasses; track selection and load control stay at
     * library defaults.
     */
    protected open fun createRenderersFactory(context: Context): RenderersFactory {
        return DefaultRenderersFactory(context)
    }

    private fun createTrackSelector(): TrackSelector {
        return DefaultTrackSelector(context)
    }

    private fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder().createDefaultLoadControl()
    }

    /**
     * Maps player callbacks onto PlayerState values, and hides behind-live-window drops by asking
     * for a reinit instead.
     */
    private class PlayerEventListener(
        private val stateConsumer: Consumer<PlayerState>,
        private val reinitPlayerSignal: Consumer<Unit>
    ) : Player.EventListener {

        /**
         * Last reported error, read by the idle branch; every non-idle state clears it, so an old
         * error does not show up on a later Idle.
         */
        private var error: ExoPlaybackException? = null

        override fun onPlayerError(error: ExoPlaybackException) {
            Timber.e(error)
            this.error = error
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // Fell behind the live window: ask for the player to be re-initialized
                    if (error != null && isBehindLiveWindowException(error!!)) {
                        // Cleared first, so the same error is not matched again on the next idle.
                        error = null
                        reinitPlayerSignal.accept(Unit)
                    } else {
                        // Any other error, or none, is reported as Idle(error). Example:
                        // stop(true) after Ready gives Idle(null).
                        stateConsumer.accept(PlayerState.Idle(error))
                    }
                }
                Player.STATE_BUFFERING -> {
                    error = null
                    stateConsumer.accept(PlayerState.Buffering)
                }
                Player.STATE_READY -> {
                    error = null
                    stateConsumer.accept(PlayerState.Ready)
                }
                Player.STATE_ENDED -> {
                    error = null
                    stateConsumer.accept(PlayerState.Ended)
                }
            }
        }

        // Walks the source exception / cause chain
        private fun isBehindLiveWindowException(throwable: Throwable): Boolean {
            if (throwable is BehindLiveWindowException) {
                return true
            }
            // Non-source playback errors stop here, so sourceException is only read on source-type
            // errors.
            if (throwable is ExoPlaybackException && throwable.type != ExoPlaybackException.TYPE_SOURCE) {
                return false
            }
            // Example: a source ExoPlaybackException wrapping a BehindLiveWindowException returns
            // true on the next call, while a chain that ends without a match returns false.
            val cause = if (throwable is ExoPlaybackException ) {
                throwable.sourceException ?: throwable.cause ?: return false
            } else {
                throwable.cause ?: return false
            }
            return isBehindLiveWindowException(cause)
        }
    }
}
