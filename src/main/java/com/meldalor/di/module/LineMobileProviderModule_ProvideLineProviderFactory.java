/*
 * Supplies an ILineMobileProvider built by LineMobileProviderModule.provideLineProvider from a
 * FonProvider and a DateFormatFactory, both resolved only when get() runs. create() is the static
 * form of the constructor, and proxyProvideLineProvider skips the providers for values already in
 * hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineMobileProviderModule_ProvideLineProviderFactory implements Factory<ILineMobileProvider> {
  private final LineMobileProviderModule module;

  /**
   * The FonProvider goes first and the DateFormatFactory second, matching the parameter order of
   * provideLineProvider.
   */
  private final Provider<FonProvider> providerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public LineMobileProviderModule_ProvideLineProviderFactory(LineMobileProviderModule module, Provider<FonProvider> providerProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ILineMobileProvider get() {
    // Both dependencies are fetched again on each call and the module is called again, so one
    // shared ILineMobileProvider can only come from scoping outside this class. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLineProvider(providerProvider.get(), dateFormatFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineMobileProviderModule_ProvideLineProviderFactory create(LineMobileProviderModule module, Provider<FonProvider> providerProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new LineMobileProviderModule_ProvideLineProviderFactory(module, providerProvider, dateFormatFactoryProvider);
  }

  public static ILineMobileProvider proxyProvideLineProvider(LineMobileProviderModule instance, FonProvider provider, DateFormatFactory dateFormatFactory) {
    return Preconditions.checkNotNull(instance.provideLineProvider(provider, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
