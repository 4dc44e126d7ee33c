/*
 * Supplies a user-agent String from ApplicationModule.provideUserAgent(), fed with a tablet flag
 * read from a Provider<Boolean> on each get().
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserAgentFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_ProvideUserAgentFactory(
      ApplicationModule module, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public String get() {
    // The Boolean from the Provider is unboxed to the primitive parameter, so a null Boolean
    // throws NullPointerException here, before the module runs.
    return proxyProvideUserAgent(module, isTabletProvider.get());
  }

  public static ApplicationModule_ProvideUserAgentFactory create(
      ApplicationModule module, Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_ProvideUserAgentFactory(module, isTabletProvider);
  }

  public static String proxyProvideUserAgent(ApplicationModule instance, boolean isTablet) {
    // A null string from the module is rejected with this message.
    return Preconditions.checkNotNull(
        instance.provideUserAgent(isTablet),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
