/*
 * Lists the states of an audio translation, where only Playing carries an ExoPlayer and only Error
 * carries error data.
 */
package com.meldalor.event.api.domain.model.translationagent.audio

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Each subclass keeps this default, so translationType is always Audio.
 */
sealed class AudioTranslationState(val translationType : TranslationType = TranslationType.Audio) {
    data class Playing(val exoPlayer: SimpleExoPlayer) : AudioTranslationState()
    object ReadyToPlay : AudioTranslationState()
    object Loading : AudioTranslationState()
    data class Error(val state: ErrorData) : AudioTranslationState()
    object UnAvailable : AudioTranslationState()
}
