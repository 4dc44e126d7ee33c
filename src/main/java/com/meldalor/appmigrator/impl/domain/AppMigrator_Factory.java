/*
 * Creates AppMigrator objects from four dependencies: an Android Context, an ISessionController,
 * an IAppMetaInfo and a Gson instance. The factory only keeps the four Providers. get() resolves
 * each one in declaration order and calls newInstance, which invokes the AppMigrator constructor.
 */
package com.meldalor.appmigrator.impl.domain;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.session.api.domain.ISessionController;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppMigrator_Factory implements Factory<AppMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  // Unlike the other three fields, this one holds the concrete Gson class rather than an app
  // interface, so the binding graph must offer a Gson instance.
  private final Provider<Gson> gsonProvider;

  public AppMigrator_Factory(Provider<Context> contextProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppMigrator get() {
    // No instance is kept between calls, so each get() builds another AppMigrator from the current
    // provider values.
    return newInstance(contextProvider.get(), sessionControllerProvider.get(), appMetaInfoProvider.get(), gsonProvider.get());
  }

  public static AppMigrator_Factory create(Provider<Context> contextProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<Gson> gsonProvider) {
    return new AppMigrator_Factory(contextProvider, sessionControllerProvider, appMetaInfoProvider, gsonProvider);
  }

  public static AppMigrator newInstance(Context context, ISessionController sessionController,
      IAppMetaInfo appMetaInfo, Gson gson) {
    return new AppMigrator(context, sessionController, appMetaInfo, gson);
  }
}
