package com.meldalor.feature.systempush.impl.di;

import dagger.Module;

/**
 * Wraps SystemPushSettingsViewDelegateModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    SystemPushSettingsViewDelegateModule.class
})
public final class HiltWrapper_SystemPushSettingsViewDelegateModule {
}
