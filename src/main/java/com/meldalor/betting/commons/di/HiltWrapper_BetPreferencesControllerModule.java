/*
 * Adds no bindings itself and only includes BetPreferencesControllerModule.
 */
package com.meldalor.betting.commons.di;

import dagger.Module;

@Module(
    includes = BetPreferencesControllerModule.class
)
public final class HiltWrapper_BetPreferencesControllerModule {
}
