/*
 * Creates the IHistoryRepository from six dependencies resolved through their Providers, passing
 * them to HistoryRepositoryModule2.provideRepository. References are stored at construction,
 * resolved in get(), and handed to the module in proxyProvideRepository, which also rejects a null
 * result. The repository it yields is one of the inputs of the coupon-history use-case factory, so
 * the history use case can only be built once this repository can be.
 */
package com.meldalor.history.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ApplicationLifecycleOwner;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.HistoryHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryRepositoryModule2_ProvideRepositoryFactory implements Factory<IHistoryRepository> {
  private final HistoryRepositoryModule2 module;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<HistoryHandle> historyHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Keeps the module and providers only; no provider is invoked here, so the session watcher,
   * lifecycle owner and feature flags are not touched until get().
   */
  public HistoryRepositoryModule2_ProvideRepositoryFactory(HistoryRepositoryModule2 module,
      Provider<ISchedulerProvider> schedulerProvider, Provider<FonProvider> fonProvider,
      Provider<HistoryHandle> historyHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.fonProvider = fonProvider;
    this.historyHandleProvider = historyHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IHistoryRepository get() {
    // Resolves all six providers in the proxy's parameter order and calls the module each time;
    // this class caches nothing, so whether one repository is shared depends on the providers and
    // the module.
    return proxyProvideRepository(module, schedulerProvider.get(), fonProvider.get(), historyHandleProvider.get(), sessionWatcherProvider.get(), lifecycleOwnerProvider.get(), appFeaturesProvider.get());
  }

  public static HistoryRepositoryModule2_ProvideRepositoryFactory create(
      HistoryRepositoryModule2 module, Provider<ISchedulerProvider> schedulerProvider,
      Provider<FonProvider> fonProvider, Provider<HistoryHandle> historyHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new HistoryRepositoryModule2_ProvideRepositoryFactory(module, schedulerProvider, fonProvider, historyHandleProvider, sessionWatcherProvider, lifecycleOwnerProvider, appFeaturesProvider);
  }

  public static IHistoryRepository proxyProvideRepository(HistoryRepositoryModule2 instance,
      ISchedulerProvider schedulerProvider, FonProvider fonProvider,
      HistoryHandle historyHandle, ISessionController.Watcher sessionWatcher, ApplicationLifecycleOwner lifecycleOwner,
      AppFeatures appFeatures) {
    // A null from provideRepository is rejected by checkNotNull with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideRepository(schedulerProvider, fonProvider, historyHandle, sessionWatcher, lifecycleOwner, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
