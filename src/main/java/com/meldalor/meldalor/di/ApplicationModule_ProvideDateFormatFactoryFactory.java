/*
 * Supplies an IDateFormatFactory assembled from a Context, the locale manager and a clock. get()
 * resolves the three providers in that order on each call and forwards them with the stored module
 * to provideDateFormatFactory, which delegates to ApplicationModule and throws when the module
 * returns null.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDateFormatFactoryFactory
    implements Factory<IDateFormatFactory> {
  private final ApplicationModule module;

  /**
   * Resolved on each get(); its type is plain Context, so whichever Context binding the graph
   * supplies is passed through unchanged.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IClock> clockProvider;

  public ApplicationModule_ProvideDateFormatFactoryFactory(
      ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IDateFormatFactory get() {
    return provideDateFormatFactory(
        module, appContextProvider.get(), localeManagerProvider.get(), clockProvider.get());
  }

  public static ApplicationModule_ProvideDateFormatFactoryFactory create(
      ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IClock> clockProvider) {
    return new ApplicationModule_ProvideDateFormatFactoryFactory(
        module, appContextProvider, localeManagerProvider, clockProvider);
  }

  /**
   * The clock is passed in rather than looked up inside, so the module receives whatever IClock
   * the graph binds.
   */
  public static IDateFormatFactory provideDateFormatFactory(
      ApplicationModule instance,
      Context appContext,
      ILocaleManager localeManager,
      IClock clock) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDateFormatFactory(appContext, localeManager, clock));
  }
}
