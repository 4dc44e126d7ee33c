package com.meldalor.event.api.domain.agent

import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationInfo
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.google.android.exoplayer2.ExoPlayer
import io.reactivex.Observable

/**
 * Audio translations agent.
 *
 * It provides two interfaces:
 *
 * 1. For translations inside the event view screen
 * 2. For detached event view translation
 */
interface IAudioTranslationAgent {
    fun isPlaying(): Boolean
    val eventViewTranslation: IEventViewTranslation
    val detachedTranslation: IDetachedTranslation

    /**
     * Interface intended for usage while event view screen is shown
     */
    interface IEventViewTranslation {
        /**
         * Audio translation state
         */
        val rxTranslationState: Observable<AudioTranslationState>
        /**
         * Synchronous read of the latest state; null when no translation is set up.
         */
        val translationState: AudioTranslationState?
        fun acceptTranslationRequestInfo(translationInfo: AudioTranslationInfo)
        fun toggleTranslation()
        /**
         * Sets playback to the given value, while the overload without a parameter flips it.
         */
        fun toggleTranslation(shouldPlay: Boolean)
        /**
         * Called as the screen starts or stops; translationInfo may be null.
         */
        fun setViewStarted(isStarted: Boolean, translationInfo: AudioTranslationInfo?)
        val rxNoiseState: Observable<NoiseState>
    }

    /**
     * Interface intended for detached translation
     */
    interface IDetachedTranslation {
        /**
         * Null when no player exists for the detached translation.
         */
        val player: ExoPlayer?
        val rxNoiseState: Observable<NoiseState>
        /**
         * Null when no translation is attached.
         */
        val translationInfo: AudioTranslationInfo?
        val rxTranslationState: Observable<AudioTranslationState>
        fun finishTranslation()
        fun toggleTranslation()
        fun toggleTranslation(shouldPlay: Boolean)
        /**
         * Brings the reported playing flag in line with the player.
         */
        fun syncIsPlaying()
        fun isPlaying(): Boolean
    }
}
