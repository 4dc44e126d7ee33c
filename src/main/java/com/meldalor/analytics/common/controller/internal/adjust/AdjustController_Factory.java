/*
 * Builds AdjustController objects for Dagger: it holds providers for a Context and an
 * IAppMetaInfo, and each get() asks both providers for a value and passes them to the constructor
 * through newInstance.
 */
package com.meldalor.analytics.common.controller.internal.adjust;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdjustController_Factory implements Factory<AdjustController> {
  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public AdjustController_Factory(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public AdjustController get() {
    // This class caches nothing, so every call yields a new AdjustController; the context provider
    // is queried before the app-info provider.
    return newInstance(contextProvider.get(), appMetaInfoProvider.get());
  }

  public static AdjustController_Factory create(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new AdjustController_Factory(contextProvider, appMetaInfoProvider);
  }

  public static AdjustController newInstance(Context context, IAppMetaInfo appMetaInfo) {
    return new AdjustController(context, appMetaInfo);
  }
}
