/*
 * Owns one ExoPlayer instance for a fragment and gives subclasses prepare, pause, resume and
 * reset, while they supply the media source and react to player callbacks. The player is created
 * in onCreate with an adaptive track selector fed by bandwidthMeter and released in onDestroy, so
 * the protected methods work only between those two calls. An inner event listener tracks
 * isPrepared from the playback state and reports ready, ended and error states through abstract
 * hooks, and a video listener forwards size changes.
 */
package com.meldalor.ui.view.fragment.base

import android.net.Uri
import com.meldalor.core.ui.view.fragment.base.RxFragment
import android.os.Bundle
import androidx.annotation.CallSuper

import com.meldalor.utils.TimberLog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

import timber.log.Timber

abstract class PlaybackFragment : RxFragment() {

    /**
     * Declared lateinit, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * True only from a STATE_READY callback until the next STATE_IDLE or STATE_ENDED; buffering
     * leaves it unchanged.
     */
    private var isPrepared = false
    protected val userAgent: String = "user agent"
    protected val bandwidthMeter = DefaultBandwidthMeter()

    protected abstract val playbackTag: String
    protected abstract fun createMediaSource(uri: Uri): MediaSource
    protected abstract fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float)
    protected abstract fun onPlayerPrepared()
    protected abstract fun onPlaybackEnded()
    protected abstract fun onPlaybackException(exception: ExoPlaybackException)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both listeners are attached at creation, so state changes from the first prepare are
        // already observed.
        player =
                ExoPlayerFactory.newSimpleInstance(context?.applicationContext,
                        DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter)))
                        .also {
                            it.addListener(TranslationEventListener())
                            it.addVideoListener(TranslationVideoListener())
                        }
    }

    /**
     * Stops any current playback and clears playWhenReady before preparing the new source, so the
     * new media loads paused and resume must be called to start it.
     */
    protected fun prepare(uri: Uri) {
        player.also {
            it.stop()
            it.playWhenReady = false
            it.prepare(createMediaSource(uri))
        }
    }

    /**
     * False while loading even if resume was called: after prepare then resume, playWhenReady is
     * true but isPrepared stays false until STATE_READY arrives.
     */
    protected val isPlaying: Boolean
        get() = isPrepared && player.playWhenReady


    @CallSuper
    protected open fun pause() {
        player.playWhenReady = false
    }

    @CallSuper
    protected open fun resume() {
        player.playWhenReady = true
    }

    @CallSuper
    protected open fun reset() {
        player.stop()
    }

    protected fun setPlaybackView(view: SimpleExoPlayerView) {
        view.player = player
    }

    /**
     * Releases the player before the superclass teardown; the player must not be used after this.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private inner class TranslationEventListener : Player.EventListener {

        private var playerError: ExoPlaybackException? = null

        override fun onLoadingChanged(isLoading: Boolean) {}

        /**
         * The error is stored rather than reported here; it is delivered when the player next
         * reaches STATE_IDLE in onPlayerStateChanged.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            Timber.e(error)
            playerError = error
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

        override fun onSeekProcessed() {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            TimberLog.d(playbackTag, "Player state: $playbackState [playWhenReady=$playWhenReady]")

            when (playbackState) {
                Player.STATE_IDLE -> {
                    isPrepared = false
                    // Reports a stored error once and then clears it, so an idle transition from a
                    // plain stop, such as reset, reports nothing.
                    playerError?.let {
                        onPlaybackException(it)
                        playerError = null
                    }
                }

                // Runs on every state callback reporting READY, including playWhenReady changes
                // and recovery from buffering, not only the first time.
                Player.STATE_READY -> {
                    isPrepared = true
                    onPlayerPrepared()
                }
                Player.STATE_ENDED -> {
                    isPrepared = false
                    onPlaybackEnded()
                }
            }
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onPositionDiscontinuity(reason: Int) {}
    }

    private inner class TranslationVideoListener : SimpleExoPlayer.VideoListener {
        override fun onRenderedFirstFrame() {}

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) =
                this@PlaybackFragment.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }
}
