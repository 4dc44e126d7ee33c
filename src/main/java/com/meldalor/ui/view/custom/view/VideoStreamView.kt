/*
 * Plays an HLS video stream with event info, betting and auth placeholder child views, and chooses
 * what to show through one private State property. Callers push data into streamRes, eventInfoVO,
 * currentTimeMillis, mainLineupItems and isFullscreen. streamRes turns each AuthorizedResource
 * case into a State and builds the media source. onShow and onHide decide whether a stored source
 * moves to Preparing or state falls back to Init, and the player listener moves state to Streaming
 * or ShowingError. Clicks from the auth placeholder and betting view are republished as UIEvents
 * on events, and onDestroy releases the player.
 */
package com.meldalor.ui.view.custom.view

import kotlin.properties.ObservableProperty
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.meldalor.R
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.ui.view.contract.IDestroyableView
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import timber.log.Timber
import java.io.Serializable
import java.net.URI

class VideoStreamView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IHideableView, IDestroyableView {

    /**
     * A relay carries only values, never completion or error, so subscribers see one open-ended
     * stream fed by both child views.
     */
    private val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()

    /**
     * Exposed as a plain Observable, so outside code can subscribe but cannot emit.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay

    internal val progressBar: ProgressBar
    internal val playerView: SimpleExoPlayerView
    internal val gradTopView: View
    internal val gradBottomView: View
    private val eventInfoUpperView: VideoInfoLandscape
    private val eventInfoLowerView: VideoInfoPortrait
    internal val bettingView: VideoBettingView
    internal val authPlaceholder: TranslationAuthPlaceholder

    /**
     * Only errors and playback state changes matter here; every other callback is a no-op.
     */
    internal inner class TranslationEventListener : Player.EventListener {

        /**
         * An error is stored, not shown at once, and becomes ShowingError only when the player
         * next reports STATE_IDLE.
         */
        private var playerError: ExoPlaybackException? = null

        override fun onTimelineChanged(
                timeline: Timeline?, manifest: Any?
        ) = Unit

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

        override fun onTracksChanged(
                trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray
        ) = Unit

        override fun onLoadingChanged(isLoading: Boolean) = Unit

        override fun onPlaybackParametersChanged(
                playbackParameters: PlaybackParameters?
        ) = Unit

        override fun onRepeatModeChanged(repeatMode: Int) = Unit

        override fun onPlayerError(error: ExoPlaybackException) {
            Timber.e(error)
            playerError = error
        }

        override fun onPositionDiscontinuity(reason: Int) = Unit

        override fun onSeekProcessed() = Unit

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.d("Player state changed to $playbackState [playWhenReady=$playWhenReady]")
            when (playbackState) {
                // Every READY report assigns a fresh Streaming. BUFFERING and ENDED leave state
                // unchanged.
                Player.STATE_READY -> state = State.Streaming()
                Player.STATE_IDLE -> {
                    playerError?.let {
                        state = State.ShowingError(ErrorData.fromException(it))
                        // Cleared so that a later idle report without a new error does not show
                        // the old error again.
                        playerError = null
                    }
                }
            }
        }
    }

    /**
     * These are plain classes, not objects, so each assignment is a new instance and code must
     * test states with "is", not equality.
     */
    sealed class State {
        class Init : State()
        class Loading : State()
        class Preparing(val source: MediaSource) : State()
        class Streaming : State()
        class RequiringAuthorization : State()
        class ShowingError(val errorData: ErrorData) : State()
    }

    /**
     * QuoteClicked carries the ids the caller needs to act on the click.
     */
    sealed class UIEvent : Serializable {

        class SignInAttempt : UIEvent()

        class QuoteClicked(val eventId: Int, val quoteId: Int) : UIEvent()
    }

    internal val playerEventListener = TranslationEventListener()

    private var state: State by State.Init().let<State.Init, ObservableProperty<State>> { init ->
        VideoStreamViewSpecialInlinedObservableClosure(init, init, this, context)
    }

    /**
     * Kept after each stream update so becoming visible again can go straight to Preparing without
     * rebuilding the source.
     */
    internal var source: MediaSource? = null
    /**
     * Whichever of the two info views matches the fullscreen mode. It starts as the lower one.
     */
    internal var videoInfoView: AbstractVideoInfoView

    var mainLineupItems: Resource<List<LineupItemVO>> = Resource.Loading()
        set(lineupItems) {
            bettingView.mainLineupItems = lineupItems
        }

    var streamRes: AuthorizedResource<URI> = AuthorizedResource.NotAvailable()
        set(streamRes) {
            field = streamRes

            // Example: a Value arriving while Streaming keeps the current state and only swaps the
            // stored source. A Value arriving while hidden gives Init, and a later onShow then
            // yields Preparing with that source.
            this.state = when (streamRes) {
                is AuthorizedResource.Value -> {
                    // The HTTP factory and the track selector share the same bandwidth meter, so
                    // measured throughput feeds adaptive track choice.
                    val source = HlsMediaSource(
                            Uri.parse(streamRes.data.toString()), DefaultDataSourceFactory(
                            context, BANDWIDTH_METER, DefaultHttpDataSourceFactory(
                            "user agent", BANDWIDTH_METER
                    )
                    ), handler, null
                    )
                    this.source = source

                    when (state) {
                        is State.Streaming -> state
                        else -> if (isVisible) {
                            State.Preparing(source)
                        } else {
                            State.Init()
                        }
                    }
                }
                is AuthorizedResource.RequiresAuthorization -> State.RequiringAuthorization()
                is AuthorizedResource.NotAvailable -> State.Init()
                is AuthorizedResource.Failure -> State.ShowingError(streamRes.errorData)
                is AuthorizedResource.Loading -> State.Loading()
            }
        }

    /**
     * Stored so it can be copied into the other info view when fullscreen changes.
     */
    var eventInfoVO: Resource<EventInfoVO> = Resource.Loading()
        set(eventVO) {
            field = eventVO
            videoInfoView.eventInfoVO = eventVO
        }

    /**
     * Stored for the same reason as eventInfoVO.
     */
    var currentTimeMillis: Long = 0L
        set(currentTimeMillis) {
            field = currentTimeMillis
            videoInfoView.currentTimeMillis = currentTimeMillis
        }

    /**
     * Read through playerView; init assigns it.
     */
    internal val player: SimpleExoPlayer?
        get() = playerView.player

    var isFullscreen: Boolean = false
        set(isFullscreen) {
            field = isFullscreen

            // Fullscreen uses the upper view and hides the lower one, and the reverse otherwise.
            // The chosen view's own visibility is not changed here.
            videoInfoView = when (isFullscreen) {
                true -> {
                    eventInfoLowerView.invisible()
                    eventInfoUpperView
                }
                false -> {
                    eventInfoUpperView.invisible()
                    eventInfoLowerView
                }
            }

            // Each set replaces the listener. Inside onClick, isFullscreen is the setter's
            // parameter captured at that set. Only fullscreen taps while Streaming have any
            // effect, and they show or hide the gradients, info and betting views together, using
            // the betting view's visibility as the flag.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (isFullscreen) {
                        if (state is State.Streaming) {
                            if (bettingView.isVisible) {
                                gradTopView.gone()
                                gradBottomView.gone()
                                videoInfoView.gone()
                                bettingView.gone()
                            } else {
                                gradTopView.visible()
                                gradBottomView.visible()
                                videoInfoView.visible()
                                bettingView.visible()
                            }
                        }
                    }
                }
            })

            // The newly chosen view has not seen these values yet.
            videoInfoView.eventInfoVO = eventInfoVO
            videoInfoView.currentTimeMillis = currentTimeMillis

            // Reassigning the same state reruns the property's callbacks so the new layout
            // reflects the current state.
            state = state
        }

    private var isVisible: Boolean = false
        set(visible) {
            // Repeated onShow or onHide calls are ignored, so state is not reset by duplicates.
            if (visible == field) {
                // Ignore, no changes
            } else {
                field = visible
                if (visible) {
                    // Becoming visible without a source keeps the current state, such as
                    // RequiringAuthorization or Loading.
                    state = source?.let { State.Preparing(it) } ?: state
                } else {
                    // Hiding always drops to Init, even from Streaming or ShowingError. The stored
                    // source survives, so showing again restarts with Preparing.
                    state = State.Init()
                }
            }
        }

    init {
        // Attaching to this FrameLayout first is what lets the findViewById calls below find the
        // children.
        LayoutInflater.from(context).inflate(R.layout.v_video_broadcast, this, true)

        progressBar = findViewById(R.id.v_video_stream_player_view_progress_bar)
        playerView = findViewById(R.id.v_video_broadcast_player_view)
        // Built-in playback controls are disabled.
        playerView.useController = false
        gradTopView = findViewById(R.id.v_video_broadcast_grad_top)
        gradBottomView = findViewById(R.id.v_video_broadcast_grad_bottom)
        eventInfoUpperView = findViewById(R.id.v_video_stream_event_info_upper)
        eventInfoLowerView = findViewById(R.id.v_video_stream_event_info_lower)
        bettingView = findViewById(R.id.v_video_stream_betting)
        authPlaceholder = findViewById(R.id.v_video_stream_auth_placeholder)
        videoInfoView = eventInfoLowerView
        // The player is created once here and released only in onDestroy.
        playerView.player = ExoPlayerFactory.newSimpleInstance(
                context,
                DefaultTrackSelector(AdaptiveTrackSelection.Factory(BANDWIDTH_METER))
        )

        // Both children's events are converted into UIEvents and forwarded into the single relay.
        authPlaceholder.events.map(VideoStreamViewClosure2).subscribe(eventsRelay)

        bettingView.getEvents().map(VideoStreamViewClosure3).subscribe(eventsRelay)
    }

    override fun onShow() {
        isVisible = true
    }

    override fun onHide() {
        isVisible = false
    }

    override fun onDestroy() {
        player?.release()
    }

    companion object {
        /**
         * Lives in the companion, so every instance and every media source shares one meter,
         * created on first use.
         */
        private val BANDWIDTH_METER: DefaultBandwidthMeter by lazy(VideoStreamViewCompanionBANDWIDTHMETERClosure2)

        private const val FADE_DURATION_MS = 300L
    }
}
