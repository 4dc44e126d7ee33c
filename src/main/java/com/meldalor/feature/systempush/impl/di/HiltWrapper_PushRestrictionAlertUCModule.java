package com.meldalor.feature.systempush.impl.di;

import dagger.Module;

/**
 * Wraps PushRestrictionAlertUCModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    PushRestrictionAlertUCModule.class
})
public final class HiltWrapper_PushRestrictionAlertUCModule {
}
