/*
 * Groups the conditions for showing an onboarding; the defaults set no sign-in or app-version
 * condition, a maxConsumedCount of 1, and allowed by config.
 */
package com.meldalor.onboarding.api.domain.data

data class OnboardingConstraint(
    val signInConstraint: SignInConstraint? = null,
    val appVersionConstraint: AppVersionConstraint? = null,
    val maxConsumedCount: Int = 1,
    val isAllowedByConfigConstraint: Boolean = true
) {
    /**
     * Sealed, so a when over it needs only the SignedInOnly and SignedOutOnly branches to be
     * exhaustive.
     */
    sealed class SignInConstraint {
        object SignedInOnly : SignInConstraint()
        object SignedOutOnly : SignInConstraint()
    }

    data class AppVersionConstraint(
        val featureSemanticVersion: Int,
        val disregardFreshInstalls: Boolean = true,
        val disregardFurtherUpdates: Boolean = false,
    )
}
