package com.meldalor.onboarding.impl.fon.di;

import dagger.Module;

/**
 * Hilt wrapper that brings OnboardingModule into the graph by including it.
 */
@Module(
    includes = {
        OnboardingModule.class
    }
)
public final class HiltWrapper_OnboardingModule {

}
