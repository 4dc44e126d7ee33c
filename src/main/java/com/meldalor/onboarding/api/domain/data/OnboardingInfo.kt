/*
 * Carries the single yes-or-no answer of whether an onboarding should be shown.
 */
package com.meldalor.onboarding.api.domain.data

data class OnboardingInfo(
    val shouldShow: Boolean
)
