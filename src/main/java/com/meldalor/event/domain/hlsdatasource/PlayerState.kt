/*
 * Simpler player states: only Idle carries data, a nullable ExoPlaybackException, and the other
 * three are singleton objects.
 */
package com.meldalor.event.domain.hlsdatasource

import com.google.android.exoplayer2.ExoPlaybackException

sealed class PlayerState {
    data class Idle(val error: ExoPlaybackException?): PlayerState()
    object Buffering: PlayerState()
    object Ready: PlayerState()
    object Ended: PlayerState()
}
