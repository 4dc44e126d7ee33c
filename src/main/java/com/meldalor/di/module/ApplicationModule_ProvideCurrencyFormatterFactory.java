/*
 * Builds a CurrencyFormatter from a Locale, a Context and an IProfileController.Watcher via
 * ApplicationModule.provideCurrencyFormatter. The three providers are stored at construction and
 * resolved together in get(), locale first. The static proxy then calls the module and throws
 * NullPointerException with the fixed message on a null result. Requesting a formatter therefore
 * also resolves a profile watcher each time.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.util.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  private final ApplicationModule module;

  private final Provider<Locale> localeProvider;

  private final Provider<Context> contextProvider;

  /**
   * The nested Watcher type from the IProfileController contract. Its provider is resolved on
   * every get(), not once at construction.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  public ApplicationModule_ProvideCurrencyFormatterFactory(ApplicationModule module,
      Provider<Locale> localeProvider, Provider<Context> contextProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
    this.profileWatcherProvider = profileWatcherProvider;
  }

  @Override
  public CurrencyFormatter get() {
    return proxyProvideCurrencyFormatter(module, localeProvider.get(), contextProvider.get(), profileWatcherProvider.get());
  }

  public static ApplicationModule_ProvideCurrencyFormatterFactory create(ApplicationModule module,
      Provider<Locale> localeProvider, Provider<Context> contextProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider) {
    return new ApplicationModule_ProvideCurrencyFormatterFactory(module, localeProvider, contextProvider, profileWatcherProvider);
  }

  /**
   * The parameter order here is locale, context, watcher, matching the module method. The inputs
   * themselves are not null-checked.
   */
  public static CurrencyFormatter proxyProvideCurrencyFormatter(ApplicationModule instance,
      Locale locale, Context context, IProfileController.Watcher profileWatcher) {
    return Preconditions.checkNotNull(
        instance.provideCurrencyFormatter(locale, context, profileWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
