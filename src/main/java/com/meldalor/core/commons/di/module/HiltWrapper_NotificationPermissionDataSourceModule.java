package com.meldalor.core.commons.di.module;

/**
 * Class with only single contribution to dagger hilt
 */
@dagger.Module(includes = NotificationPermissionDataSourceModule.class)
public final class HiltWrapper_NotificationPermissionDataSourceModule {
}
