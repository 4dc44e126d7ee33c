/*
 * Lists the playback phases as a closed set; only Idle carries data, a nullable playback error.
 */
package com.meldalor.event.commons.domain.hlsdatasource.data

import com.google.android.exoplayer2.ExoPlaybackException

sealed class PlayerState {
    data class Idle(val error: ExoPlaybackException?) : PlayerState()
    object Buffering : PlayerState()
    object Ready : PlayerState()
    object Ended : PlayerState()
}
