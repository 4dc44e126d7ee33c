/*
 * Dagger factory for HelpCenterRepository. It keeps one provider for the help center data source
 * and one for the scheduler provider. Each get() asks both providers for a value and passes the
 * two values to newInstance(), which calls the repository constructor. create() wraps
 * caller-supplied providers. newInstance() lets callers that already hold the two values skip the
 * providers and reach the same constructor.
 */
package com.meldalor.feature.helpcenter.commons.domain.repository;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.helpcenter.commons.network.IHelpCenterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterRepository_Factory implements Factory<HelpCenterRepository> {
  private final Provider<IHelpCenterDataSource> helpCenterDataSourceProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public HelpCenterRepository_Factory(
      Provider<IHelpCenterDataSource> helpCenterDataSourceProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.helpCenterDataSourceProvider = helpCenterDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HelpCenterRepository get() {
    // Providers are read here on each call, not when the factory is built, so the component's
    // scoping of each binding decides whether successive repositories share a data source and
    // scheduler provider.
    return newInstance(helpCenterDataSourceProvider.get(), schedulersProvider.get());
  }

  public static HelpCenterRepository_Factory create(
      Provider<IHelpCenterDataSource> helpCenterDataSourceProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new HelpCenterRepository_Factory(helpCenterDataSourceProvider, schedulersProvider);
  }

  public static HelpCenterRepository newInstance(IHelpCenterDataSource helpCenterDataSource,
      ISchedulerProvider schedulers) {
    return new HelpCenterRepository(helpCenterDataSource, schedulers);
  }
}
