/*
 * Decides whether audio translation should be shown: true only for the Playing, Loading and
 * ReadyToPlay states, false for any other.
 */
package com.meldalor.event.api.ui.ext

import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState

fun AudioTranslationState.shouldShow(): Boolean {
	return this is AudioTranslationState.Playing ||
		this is AudioTranslationState.Loading ||
		this is AudioTranslationState.ReadyToPlay
}
