/*
 * Supplies a config filename String by giving the module's provideConfigFilename a Context plus a
 * prod and a test filename, each from a Provider. get() resolves the three Providers on every call
 * and throws a NullPointerException if the chosen name is null.
 */
package com.meldalor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigFilenameFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The prod and test filename Providers share the type Provider<String>, so exchanging them in
   * the constructor compiles and silently swaps the two names.
   */
  private final Provider<String> configProdFilenameProvider;

  private final Provider<String> configTestFilenameProvider;

  public ApplicationModule_ProvideConfigFilenameFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<String> configProdFilenameProvider, Provider<String> configTestFilenameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProdFilenameProvider = configProdFilenameProvider;
    this.configTestFilenameProvider = configTestFilenameProvider;
  }

  @Override
  public String get() {
    // The prod filename is resolved before the test filename, so both are fetched even though the
    // module returns a single String. If either Provider is costly, that cost is paid on every
    // call.
    return Preconditions.checkNotNull(module.provideConfigFilename(contextProvider.get(), configProdFilenameProvider.get(), configTestFilenameProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideConfigFilenameFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<String> configProdFilenameProvider, Provider<String> configTestFilenameProvider) {
    return new ApplicationModule_ProvideConfigFilenameFactory(module, contextProvider, configProdFilenameProvider, configTestFilenameProvider);
  }

  /**
   * Gives the same result from plain values, with the null check kept.
   */
  public static String proxyProvideConfigFilename(ApplicationModule instance, Context context, String configProdFilename, String configTestFilename) {
    return Preconditions.checkNotNull(instance.provideConfigFilename(context, configProdFilename, configTestFilename), "Cannot return null from a non-@Nullable @Provides method");
  }
}
