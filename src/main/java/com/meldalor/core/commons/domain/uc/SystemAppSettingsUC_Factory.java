/*
 * Supplies SystemAppSettingsUC to Dagger by combining two providers, one for the
 * notification-permission data source and one for the analytics controller. get() resolves both,
 * data source first, and passes them to newInstance, which calls the constructor with the same
 * argument order. create() and the public constructor are two equivalent ways to build the
 * factory.
 */
package com.meldalor.core.commons.domain.uc;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemAppSettingsUC_Factory implements Factory<SystemAppSettingsUC> {
  /**
   * Typed as the INotificationPermissionDataSource interface, so whichever implementation the
   * graph binds to that interface is injected here.
   */
  private final Provider<INotificationPermissionDataSource> systemsAppSettingsDataSourceProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  public SystemAppSettingsUC_Factory(
      Provider<INotificationPermissionDataSource> systemsAppSettingsDataSourceProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    this.systemsAppSettingsDataSourceProvider = systemsAppSettingsDataSourceProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public SystemAppSettingsUC get() {
    // Both providers are resolved on every call and nothing is cached in this factory, so any
    // scoping has to come from the providers themselves.
    return newInstance(systemsAppSettingsDataSourceProvider.get(), analyticsControllerProvider.get());
  }

  public static SystemAppSettingsUC_Factory create(
      Provider<INotificationPermissionDataSource> systemsAppSettingsDataSourceProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    return new SystemAppSettingsUC_Factory(systemsAppSettingsDataSourceProvider, analyticsControllerProvider);
  }

  public static SystemAppSettingsUC newInstance(
      INotificationPermissionDataSource systemsAppSettingsDataSource,
      IAnalyticsController analyticsController) {
    return new SystemAppSettingsUC(systemsAppSettingsDataSource, analyticsController);
  }
}
