/*
 * Supplies the DateFormatFactory that ApplicationModule.provideDateFormatFactory builds from an
 * application context, a Locale and an IClock. get() resolves the context, locale and clock in
 * that order and passes them to the static proxy. The proxy invokes the module and turns a null
 * return into a NullPointerException with the fixed message.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDateFormatFactoryFactory implements Factory<DateFormatFactory> {
  private final ApplicationModule module;

  /**
   * Named appContext but typed as an ordinary Provider<Context>, so which context it yields
   * depends on its binding.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Locale> localeProvider;

  /**
   * The IClock provider. It is resolved on each get() after the locale and is passed to the module
   * as its third argument.
   */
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
    return proxyProvideDateFormatFactory(module, appContextProvider.get(), localeProvider.get(), clockProvider.get());
  }

  public static ApplicationModule_ProvideDateFormatFactoryFactory create(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<Locale> localeProvider,
      Provider<IClock> clockProvider) {
    return new ApplicationModule_ProvideDateFormatFactoryFactory(module, appContextProvider, localeProvider, clockProvider);
  }

  /**
   * Lets callers pass already-resolved values directly. Only the returned factory is checked for
   * null.
   */
  public static DateFormatFactory proxyProvideDateFormatFactory(ApplicationModule instance,
      Context appContext, Locale locale, IClock clock) {
    return Preconditions.checkNotNull(
        instance.provideDateFormatFactory(appContext, locale, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
