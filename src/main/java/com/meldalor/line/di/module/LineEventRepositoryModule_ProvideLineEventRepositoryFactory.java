/*
 * Supplies an ILineEventRepository built from a LineMobileHandle and a DateFormatFactory. get()
 * resolves both from their stored providers, in that order. The static proxy then calls the
 * module's provideLineEventRepository and rejects a null result. create and the public constructor
 * build the same factory, which only stores the providers.
 */
package com.meldalor.line.di.module;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.line.domain.repository.ILineEventRepository;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineEventRepositoryModule_ProvideLineEventRepositoryFactory
    implements Factory<ILineEventRepository> {
  private final LineEventRepositoryModule module;

  private final Provider<LineMobileHandle> lineMobileHandleProvider;

  /**
   * Source of the DateFormatFactory, passed as the second argument of provideLineEventRepository
   * after the handle.
   */
  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public LineEventRepositoryModule_ProvideLineEventRepositoryFactory(
      LineEventRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.lineMobileHandleProvider = lineMobileHandleProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ILineEventRepository get() {
    // Both providers are queried on each call, and no repository is stored, so repeated get()
    // calls each invoke the module method again.
    return proxyProvideLineEventRepository(
        module, lineMobileHandleProvider.get(), dateFormatFactoryProvider.get());
  }

  public static LineEventRepositoryModule_ProvideLineEventRepositoryFactory create(
      LineEventRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new LineEventRepositoryModule_ProvideLineEventRepositoryFactory(
        module, lineMobileHandleProvider, dateFormatFactoryProvider);
  }

  public static ILineEventRepository proxyProvideLineEventRepository(
      LineEventRepositoryModule instance,
      LineMobileHandle lineMobileHandle,
      DateFormatFactory dateFormatFactory) {
    // Throws NullPointerException with this message when provideLineEventRepository returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNull(
        instance.provideLineEventRepository(lineMobileHandle, dateFormatFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
