/*
 * Builds BysonAgent objects for Dagger from four dependencies. The constructor stores one provider
 * for each, and get() pulls one value from each provider and hands them to newInstance, which
 * calls the BysonAgent constructor. create() is a static way to build this factory from the same
 * providers. newInstance can also be called directly when all four values are already at hand.
 */
package com.meldalor.operations.commons.domain.agent;

import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.operations.commons.network.IBysonDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BysonAgent_Factory implements Factory<BysonAgent> {
  /**
   * Keeping providers instead of resolved values means nothing is fetched until get() runs.
   */
  private final Provider<IBysonDataSource> bysonDataSourceProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  public BysonAgent_Factory(Provider<IBysonDataSource> bysonDataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<RuntimeData> runtimeDataProvider) {
    this.bysonDataSourceProvider = bysonDataSourceProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public BysonAgent get() {
    // Arguments are evaluated left to right, so the data source is fetched first and runtime data
    // last. If any provider throws, the later ones are not called and no agent is built.
    return newInstance(bysonDataSourceProvider.get(), profileWatcherProvider.get(), contentRepositoryProvider.get(), runtimeDataProvider.get());
  }

  public static BysonAgent_Factory create(
      Provider<IBysonDataSource> bysonDataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<RuntimeData> runtimeDataProvider) {
    return new BysonAgent_Factory(bysonDataSourceProvider, profileWatcherProvider, contentRepositoryProvider, runtimeDataProvider);
  }

  public static BysonAgent newInstance(IBysonDataSource bysonDataSource,
      IProfileController.Watcher profileWatcher, IContentRepositoryRx contentRepository,
      RuntimeData runtimeData) {
    return new BysonAgent(bysonDataSource, profileWatcher, contentRepository, runtimeData);
  }
}
