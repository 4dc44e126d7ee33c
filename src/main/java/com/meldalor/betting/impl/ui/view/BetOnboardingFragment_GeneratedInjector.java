/*
 * Declares the hook an injection component implements to fill a BetOnboardingFragment's
 * dependencies.
 */
package com.meldalor.betting.impl.ui.view;

public interface BetOnboardingFragment_GeneratedInjector {
    void injectBetOnboardingFragment(BetOnboardingFragment fragment);
}
