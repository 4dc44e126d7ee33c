/*
 * Produces an ISuperexpressAutobetRepository2 by calling SuperexpressAutobetRepositoryModule with
 * a FonProvider and a DateFormatFactory, each drawn from its own provider. The constructor, or
 * create(), stores the module and both providers. Every get() pulls one value from each provider,
 * FonProvider first, and hands them to the static proxy, which forwards to the module and refuses
 * a null result.
 */
package com.meldalor.superexpress.di.module.autobet;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.sdk.FonProvider;
import com.meldalor.superexpress.domain.autobet.repository.ISuperexpressAutobetRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressAutobetRepositoryModule_ProvideAutobetRepositoryFactory implements Factory<ISuperexpressAutobetRepository2> {
  private final SuperexpressAutobetRepositoryModule module;

  /**
   * The name pairs the Provider wrapper with the FonProvider type it supplies; get() yields a
   * FonProvider.
   */
  private final Provider<FonProvider> providerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public SuperexpressAutobetRepositoryModule_ProvideAutobetRepositoryFactory(
      SuperexpressAutobetRepositoryModule module, Provider<FonProvider> providerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ISuperexpressAutobetRepository2 get() {
    // Java evaluates arguments left to right, so if the FonProvider provider throws, the date
    // format factory is never requested.
    return proxyProvideAutobetRepository(module, providerProvider.get(), dateFormatFactoryProvider.get());
  }

  public static SuperexpressAutobetRepositoryModule_ProvideAutobetRepositoryFactory create(
      SuperexpressAutobetRepositoryModule module, Provider<FonProvider> providerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SuperexpressAutobetRepositoryModule_ProvideAutobetRepositoryFactory(module, providerProvider, dateFormatFactoryProvider);}

  public static ISuperexpressAutobetRepository2 proxyProvideAutobetRepository(
      SuperexpressAutobetRepositoryModule instance, FonProvider provider,
      DateFormatFactory dateFormatFactory) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideAutobetRepository(provider, dateFormatFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
