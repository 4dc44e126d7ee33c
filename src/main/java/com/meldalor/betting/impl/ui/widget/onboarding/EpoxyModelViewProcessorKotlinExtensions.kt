/*
 * Kotlin helpers that let a ModelCollector build, configure through a builder lambda, and add each
 * kind of onboarding page model in a single call.
 */
package com.meldalor.betting.impl.ui.widget.onboarding

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.betOnboardingComboQuotePageWidget(
    modelInitializer: BetOnboardingComboQuotePageWidgetBuilder.() -> Unit
) {
    add(BetOnboardingComboQuotePageWidget_().apply(modelInitializer))
}

inline fun ModelCollector.betOnboardingComboSystemPageWidget(
    modelInitializer: BetOnboardingComboSystemPageWidgetBuilder.() -> Unit
) {
    add(BetOnboardingComboSystemPageWidget_().apply(modelInitializer))
}
