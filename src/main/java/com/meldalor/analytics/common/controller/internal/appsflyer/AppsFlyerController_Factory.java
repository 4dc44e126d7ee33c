/*
 * Supplies AppsFlyerController instances to Dagger by pairing a Context provider with an
 * IAppMetaInfo provider; get() resolves both and hands them to newInstance, the one place that
 * calls the constructor.
 */
package com.meldalor.analytics.common.controller.internal.appsflyer;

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
public final class AppsFlyerController_Factory implements Factory<AppsFlyerController> {
  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public AppsFlyerController_Factory(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public AppsFlyerController get() {
    // This class keeps no instance, so each call constructs another AppsFlyerController from
    // whatever the two providers return at that moment.
    return newInstance(contextProvider.get(), appMetaInfoProvider.get());
  }

  public static AppsFlyerController_Factory create(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new AppsFlyerController_Factory(contextProvider, appMetaInfoProvider);
  }

  public static AppsFlyerController newInstance(Context context, IAppMetaInfo appMetaInfo) {
    return new AppsFlyerController(context, appMetaInfo);
  }
}
