/*
 * Supplies a user-agent String by passing a tablet flag to ApplicationModule.provideUserAgent
 * through a static proxy that rejects null.
 */
package com.meldalor.application.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideUserAgentFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_ProvideUserAgentFactory(ApplicationModule module,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public String get() {
    // The Boolean from isTabletProvider is unboxed for the proxy's boolean parameter, so a null
    // flag throws a NullPointerException before provideUserAgent runs.
    return proxyProvideUserAgent(module, isTabletProvider.get());
  }

  public static ApplicationModule_ProvideUserAgentFactory create(ApplicationModule module,
      Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_ProvideUserAgentFactory(module, isTabletProvider);
  }

  public static String proxyProvideUserAgent(ApplicationModule instance, boolean isTablet) {
    // A null user agent fails here with this message.
    return Preconditions.checkNotNull(instance.provideUserAgent(isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
