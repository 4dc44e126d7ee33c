/*
 * Supplies an IDepositPromoBackOfficeDataSource to the Dagger graph. get() resolves a
 * ContentHandle and an ISessionController.Watcher from their providers and passes them to
 * DepositPromoBackOfficeDataSourceModule.provideDepositPromoBackOfficeDataSource. The static proxy
 * rejects a null result from that call.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.payments.domain.repository.IDepositPromoBackOfficeDataSource;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositPromoBackOfficeDataSourceModule_ProvideDepositPromoBackOfficeDataSourceFactory implements Factory<IDepositPromoBackOfficeDataSource> {
  private final DepositPromoBackOfficeDataSourceModule module;

  /**
   * This provider and the session watcher provider are read only inside get(), never at
   * construction time.
   */
  private final Provider<ContentHandle> contentHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public DepositPromoBackOfficeDataSourceModule_ProvideDepositPromoBackOfficeDataSourceFactory(
      DepositPromoBackOfficeDataSourceModule module,
      Provider<ContentHandle> contentHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.contentHandleProvider = contentHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public IDepositPromoBackOfficeDataSource get() {
    // The content handle is resolved before the session watcher. Both lookups, and the module
    // call, are repeated on every invocation of get().
    return proxyProvideDepositPromoBackOfficeDataSource(module, contentHandleProvider.get(), sessionWatcherProvider.get());
  }

  public static DepositPromoBackOfficeDataSourceModule_ProvideDepositPromoBackOfficeDataSourceFactory create(
      DepositPromoBackOfficeDataSourceModule module,
      Provider<ContentHandle> contentHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new DepositPromoBackOfficeDataSourceModule_ProvideDepositPromoBackOfficeDataSourceFactory(module, contentHandleProvider, sessionWatcherProvider);
  }

  public static IDepositPromoBackOfficeDataSource proxyProvideDepositPromoBackOfficeDataSource(
      DepositPromoBackOfficeDataSourceModule instance, ContentHandle contentHandle,
      ISessionController.Watcher sessionWatcher) {
    // A null data source from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDepositPromoBackOfficeDataSource(contentHandle, sessionWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
