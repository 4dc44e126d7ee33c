/*
 * Declares the view-model side of detached audio translation: observable translation and noise
 * state, a playing flag, an optional event id, and commands to finish, sync or toggle the
 * translation.
 */
package com.meldalor.event.api.ui.delegate.audiotranslation

import androidx.lifecycle.LiveData
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState

interface IDetachedAudioTranslationVMDelegate {
	val translationState: LiveData<AudioTranslationState>
	val noiseState: LiveData<NoiseState>

	val isPlaying: Boolean

	val eventId: Int?

	fun finishTranslation()
	fun syncTranslationState()
	fun toggleTranslation()
}
