/*
 * Creates an IThemeManager by passing a Context to ApplicationModule.provideThemeManager(). The
 * Context comes from a Provider read on every get(), not once at construction, and create() is a
 * plain static alternative to the constructor.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.ui.theme.IThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThemeManagerFactory implements Factory<IThemeManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideThemeManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IThemeManager get() {
    return proxyProvideThemeManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideThemeManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideThemeManagerFactory(module, contextProvider);
  }

  public static IThemeManager proxyProvideThemeManager(
      ApplicationModule instance, Context context) {
    // Guards the module's result: a null theme manager raises NullPointerException with this
    // message, so consumers can rely on a non-null value.
    return Preconditions.checkNotNull(
        instance.provideThemeManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
