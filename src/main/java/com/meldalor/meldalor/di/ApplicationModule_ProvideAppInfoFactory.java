/*
 * Supplies an IAppMetaInfo on demand: get() pulls a Context from the injected provider and hands
 * it, with the stored module, to the static provideAppInfo, which calls the module method.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppInfoFactory implements Factory<IAppMetaInfo> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppInfoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppMetaInfo get() {
    return provideAppInfo(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppInfoFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppInfoFactory(module, contextProvider);
  }

  /**
   * Static, so callers that already hold a module and a Context can build the value without a
   * factory; a null result from the module throws instead of being returned.
   */
  public static IAppMetaInfo provideAppInfo(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo(context));
  }
}
