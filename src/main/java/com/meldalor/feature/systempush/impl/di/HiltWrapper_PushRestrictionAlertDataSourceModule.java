package com.meldalor.feature.systempush.impl.di;

import dagger.Module;

/**
 * Wraps PushRestrictionAlertDataSourceModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    PushRestrictionAlertDataSourceModule.class
})
public final class HiltWrapper_PushRestrictionAlertDataSourceModule {
}
