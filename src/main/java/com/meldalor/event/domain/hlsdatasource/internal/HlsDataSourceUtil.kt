/*
 * Turns a stream-bundle resource and the player's current state into a single HlsDataSourceState,
 * and prepares an ExoPlayer with an HLS media source when a stream URI has loaded. A failed bundle
 * takes precedence over whatever the player reports, and the bundle's show-on-start flag is
 * carried into every resulting state.
 */
package com.meldalor.event.domain.hlsdatasource.internal

import android.content.Context
import android.net.Uri
import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.hlsdatasource.HlsDataSourceState
import com.meldalor.event.domain.hlsdatasource.PlayerState
import com.meldalor.sdk.features.broadcasting.StreamBundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.net.URI

object HlsDataSourceUtil {
    fun wrapHlsState(exoPlayer: SimpleExoPlayer, playerState: PlayerState, streamBundleRes: Resource<out StreamBundle>): HlsDataSourceState {
        // Stays false when the resource carries no data, so failed or loading bundles report false
        // unless they hold data.
        var shouldShowOnStart = false
        val dataOrNull = streamBundleRes.dataOrNull
        if (null != dataOrNull) {
            shouldShowOnStart = dataOrNull.isShouldShowOnStart
        }
        // A failed bundle yields Idle with its error, whatever the player reports.
        if (streamBundleRes is Resource.Failure<*>) {
            return HlsDataSourceState.Idle(
                    Some(streamBundleRes.getErrorData()), shouldShowOnStart)
        }
        // Used as an expression with no else branch, so the compiler requires these four cases to
        // cover every PlayerState.
        return when (playerState) {
            is PlayerState.Idle -> mapIdleState(playerState, shouldShowOnStart)
            is PlayerState.Buffering -> HlsDataSourceState.PlayerAvailable.Buffering(exoPlayer, shouldShowOnStart)
            is PlayerState.Ready -> HlsDataSourceState.PlayerAvailable.Ready(exoPlayer, shouldShowOnStart)
            is PlayerState.Ended -> HlsDataSourceState.Completed(shouldShowOnStart)
        }
    }

    private fun mapIdleState(playerState: PlayerState.Idle, shouldShowOnStart: Boolean): HlsDataSourceState {
        // A player error becomes ErrorData; an Idle state without an error gives an Idle carrying
        // None.
        if (null != playerState.error) {
            return HlsDataSourceState.Idle(ErrorData.fromException(playerState.error).toOptional(), shouldShowOnStart)
        }
        return HlsDataSourceState.Idle(None, shouldShowOnStart)
    }

    fun initializePlayer(context: Context, exoPlayer: SimpleExoPlayer, uriResource: Resource<URI>) {
        // Only a successful URI prepares the player; any other resource leaves it untouched.
        when (uriResource) {
            is Resource.Success<URI> -> {
                val factory: HlsMediaSource.Factory = HlsMediaSource.Factory(
                        DefaultDataSourceFactory(context, Util.getUserAgent(context, "Exo2"),
                                DefaultBandwidthMeter.Builder(context).build()))
                // The java.net.URI is turned into an Android Uri through its string form.
                val mediaSource: MediaSource = factory.createMediaSource(Uri.parse(uriResource.data.toString()))
                exoPlayer.prepare(mediaSource)
            }
        }
    }
}
