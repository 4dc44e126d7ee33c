package com.meldalor.core.commons.di.module;

/**
 * Class with only single contribution to dagger hilt
 */
@dagger.Module(includes = SystemAppSettingsUCModule.class)
public final class HiltWrapper_SystemAppSettingsUCModule {
}
