/*
 * Gives either a noise level value or the absence of one; Level compares by identity.
 */
package com.meldalor.event.api.domain.model.translationagent.audio

sealed class NoiseState {
    class Level(val level: Float) : NoiseState()
    object Absent : NoiseState()
}
