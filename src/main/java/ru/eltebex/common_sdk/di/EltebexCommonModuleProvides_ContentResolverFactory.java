/*
 * Feeds a ContentResolver into the Dagger graph: get resolves the application Context, passes it
 * to the module's contentResolver method and returns that result after a non-null check.
 */
package ru.eltebex.common_sdk.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module instance because contentResolver is an instance method on
 * EltebexCommonModuleProvides, not a static one.
 */
public final class EltebexCommonModuleProvides_ContentResolverFactory implements Factory<ContentResolver> {
  private final EltebexCommonModuleProvides module;

  private final Provider<Context> appContextProvider;

  public EltebexCommonModuleProvides_ContentResolverFactory(EltebexCommonModuleProvides module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context provider is queried on every call, so each get goes through the module method
    // again.
    return contentResolver(module, appContextProvider.get());
  }

  public static EltebexCommonModuleProvides_ContentResolverFactory create(
      EltebexCommonModuleProvides module, Provider<Context> appContextProvider) {
    return new EltebexCommonModuleProvides_ContentResolverFactory(module, appContextProvider);
  }

  public static ContentResolver contentResolver(EltebexCommonModuleProvides instance,
      Context appContext) {
    // checkNotNullFromProvides throws instead of letting a null returned by the module method
    // enter the graph.
    return Preconditions.checkNotNullFromProvides(instance.contentResolver(appContext));
  }
}
