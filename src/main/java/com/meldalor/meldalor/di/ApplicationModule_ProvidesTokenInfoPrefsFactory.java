/*
 * Supplies a SharedPreferences instance from ApplicationModule's providesTokenInfoPrefs, given the
 * application Context resolved on each get(). The module decides which preferences are opened, and
 * a null return is rejected with NullPointerException.
 */
package com.meldalor.meldalor.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesTokenInfoPrefsFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvidesTokenInfoPrefsFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesTokenInfoPrefs(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvidesTokenInfoPrefsFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvidesTokenInfoPrefsFactory(module, appContextProvider);
  }

  /**
   * Direct entry for a caller already holding the Context; the same null check applies as in
   * get().
   */
  public static SharedPreferences providesTokenInfoPrefs(ApplicationModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokenInfoPrefs(appContext));
  }
}
