/*
 * Builds a DateFormatFactory for Dagger by asking ApplicationModule.provideDateFormatFactory for
 * one. The constructor, or create(), keeps the module and providers for a Context, a Locale and an
 * IClock. get() reads each input again on every call and hands them to the static proxy, which
 * rejects a null result.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideDateFormatFactoryFactory implements Factory<DateFormatFactory> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<IClock> clockProvider;

  public ApplicationModule_ProvideDateFormatFactoryFactory(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<Locale> localeProvider,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.localeProvider = localeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DateFormatFactory get() {
    // Nothing is cached here, because every call reads all three providers and runs the module
    // method again. Two calls can therefore yield two objects if that method builds a new one each
    // time.
    return proxyProvideDateFormatFactory(module, appContextProvider.get(), localeProvider.get(), clockProvider.get());
  }

  public static ApplicationModule_ProvideDateFormatFactoryFactory create(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<Locale> localeProvider,
      Provider<IClock> clockProvider) {
    return new ApplicationModule_ProvideDateFormatFactoryFactory(module, appContextProvider, localeProvider, clockProvider);
  }

  public static DateFormatFactory proxyProvideDateFormatFactory(ApplicationModule instance,
      Context appContext, Locale locale, IClock clock) {
    // A null from the module method makes Preconditions.checkNotNull throw a NullPointerException
    // with this message, so a null never reaches the dependent.
    return Preconditions.checkNotNull(instance.provideDateFormatFactory(appContext, locale, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
