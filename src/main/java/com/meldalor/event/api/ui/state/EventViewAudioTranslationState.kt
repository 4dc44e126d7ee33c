/*
 * Immutable view state that pairs the audio translation state with onboarding info and a flag for
 * showing the audio label.
 */
package com.meldalor.event.api.ui.state

import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.onboarding.api.domain.data.OnboardingInfo

data class EventViewAudioTranslationState(
    val audioTranslationState: AudioTranslationState,
    val onboardingInfo: OnboardingInfo,
    val isAudioLabelVisible: Boolean,
)
