/*
 * Supplies an IThemeManager by handing a Context to ApplicationModule.provideThemeManager through
 * a static proxy that rejects null.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.core.ui.theme.IThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideThemeManagerFactory implements Factory<IThemeManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideThemeManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IThemeManager get() {
    // Both the Context lookup and the module call happen on each get(), so this factory keeps no
    // theme manager between calls.
    return proxyProvideThemeManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideThemeManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideThemeManagerFactory(module, contextProvider);
  }

  public static IThemeManager proxyProvideThemeManager(ApplicationModule instance, Context context) {
    // If provideThemeManager returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideThemeManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
