/*
 * Turns a stream bundle resource and a player state into the HlsDataSourceState the screen
 * renders, and loads an HLS stream into an ExoPlayer. wrapHlsState checks the bundle first, and a
 * failed bundle yields Idle with its error whatever the player is doing. Otherwise the player
 * state picks the variant, with idle errors handled in mapIdleState. initializePlayer needs a
 * successful URI resource; it sets the media source before preparing the player.
 */
package com.meldalor.event.commons.domain.hlsdatasource.util

import android.content.Context
import android.net.Uri
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.event.commons.domain.hlsdatasource.data.HlsDataSourceState
import com.meldalor.event.commons.domain.hlsdatasource.data.PlayerState
import com.meldalor.event.commons.network.data.StreamBundle
import com.meldalor.event.commons.network.data.VideoStreamBundle
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

object HlsDataSourceUtil {

    fun wrapHlsState(
        exoPlayer: SimpleExoPlayer,
        playerState: PlayerState,
        streamBundleRes: Resource<out StreamBundle>,
        errorResolver: ((Throwable, Context) -> String?)? = null
    ): HlsDataSourceState {
        val streamBundle = streamBundleRes.getDataOrNull()
        // Defaults to false when the resource holds no data, so a loading or failed bundle still
        // gives a definite flag.
        val bundleShouldShowOnStart = streamBundle?.shouldShowOnStart ?: false
        // Only a video bundle can block full screen; audio bundles or a missing bundle give false,
        // and only the Ready state uses this value.
        val isFullScreenBlocked = streamBundle is VideoStreamBundle &&
                streamBundle.source.isFullScreenBlocked

        // Checked before the player state, so a bundle error replaces even a Buffering or Ready
        // player with Idle.
        if (streamBundleRes is Resource.Failure) {
            return HlsDataSourceState.Idle(
                    streamBundleRes.getErrorData(errorResolver).toOptional(),
                    bundleShouldShowOnStart
            )
        }

        return when (playerState) {
            is PlayerState.Idle -> mapIdleState(playerState, bundleShouldShowOnStart, errorResolver)
            is PlayerState.Buffering -> HlsDataSourceState.PlayerAvailable.Buffering(
                    exoPlayer,
                    bundleShouldShowOnStart
            )

            is PlayerState.Ready -> HlsDataSourceState.PlayerAvailable.Ready(
                    exoPlayer,
                    isFullScreenBlocked,
                    bundleShouldShowOnStart
            )

            is PlayerState.Ended -> HlsDataSourceState.Completed(bundleShouldShowOnStart)
        }
    }

    private fun mapIdleState(
        playerState: PlayerState.Idle,
        bundleShouldShowOnStart: Boolean,
        errorResolver: ((Throwable, Context) -> String?)? = null
    ): HlsDataSourceState =
            playerState.error?.let { error ->
                HlsDataSourceState.Idle(
                        ErrorData.fromException(error, errorResolver).toOptional(),
                        bundleShouldShowOnStart
                )
            } ?: HlsDataSourceState.Idle(None, bundleShouldShowOnStart)

    fun initializePlayer(
        context: Context,
        exoPlayer: SimpleExoPlayer,
        uriResource: Resource<out Uri>
    ) {
        // Any non-success resource, or a success holding null, returns early and leaves the player
        // untouched.
        val uriData = (uriResource as? Resource.Success)?.data ?: return

        val dataSourceFactory = DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, "Exo2"),
                DefaultBandwidthMeter.Builder(context).build()
        )

        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(uriData.toString()))

        exoPlayer.apply {
            // The source must be set before prepare, or prepare would load the previous source or
            // none.
            setMediaSource(mediaSource)
            prepare()
        }
    }
}
