/*
 * Ties an onboarding key to its display constraint and the screen payload it opens.
 */
package com.meldalor.onboarding.api.domain.data

import com.meldalor.navigation.api.screen.BaseScreenPayload

data class OnboardingConfig(
    val key: String,
    val constraint: OnboardingConstraint,
    val payload: BaseScreenPayload
)
