/*
 * Builds an ICustomSplashManager from a Context and app meta info. get() resolves the Context
 * provider first, then the IAppMetaInfo provider, and passes both with the module to the static
 * helper, which calls ApplicationModule.provideCustomSplashManager and throws on a null result. No
 * instance is cached here, so each get() asks the module again.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomSplashManagerFactory
    implements Factory<ICustomSplashManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideCustomSplashManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public ICustomSplashManager get() {
    return provideCustomSplashManager(module, contextProvider.get(), appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvideCustomSplashManagerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideCustomSplashManagerFactory(
        module, contextProvider, appMetaInfoProvider);
  }

  /**
   * Callable directly by code that already holds both values; it adds only the non-null check on
   * top of the module call.
   */
  public static ICustomSplashManager provideCustomSplashManager(
      ApplicationModule instance, Context context, IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCustomSplashManager(context, appMetaInfo));
  }
}
