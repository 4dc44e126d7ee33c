/*
 * Supplies an IThemeManager. Each get() resolves a Context and the app meta info,
 * ApplicationModule's provideThemeManager builds the manager from them, and the static helper
 * throws NullPointerException if it returns null.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThemeManagerFactory implements Factory<IThemeManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideThemeManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public IThemeManager get() {
    // The Context is resolved before the meta info because Java evaluates arguments left to right.
    // No instance is kept, so repeated get() calls repeat the module call.
    return provideThemeManager(module, contextProvider.get(), appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvideThemeManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideThemeManagerFactory(module, contextProvider, appMetaInfoProvider);
  }

  /**
   * Usable without a factory instance when both arguments are already at hand.
   */
  public static IThemeManager provideThemeManager(ApplicationModule instance, Context context,
      IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeManager(context, appMetaInfo));
  }
}
