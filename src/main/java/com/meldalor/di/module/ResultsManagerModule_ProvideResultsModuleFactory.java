/*
 * Supplies a ResultsManager by passing the current FonProvider value to
 * ResultsManagerModule.provideResultsModule. get asks the provider on each call and does not cache
 * the manager, so this class does not decide whether callers share one ResultsManager. A null from
 * the module becomes a NullPointerException with the message shown, both in get and in
 * proxyProvideResultsModule.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.ResultsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsManagerModule_ProvideResultsModuleFactory implements Factory<ResultsManager> {
  private final ResultsManagerModule module;

  private final Provider<FonProvider> fonProvider;

  public ResultsManagerModule_ProvideResultsModuleFactory(ResultsManagerModule module,
      Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public ResultsManager get() {
    return Preconditions.checkNotNull(
        module.provideResultsModule(fonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsManagerModule_ProvideResultsModuleFactory create(
      ResultsManagerModule module, Provider<FonProvider> fonProvider) {
    return new ResultsManagerModule_ProvideResultsModuleFactory(module, fonProvider);
  }

  public static ResultsManager proxyProvideResultsModule(ResultsManagerModule instance,
      FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideResultsModule(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
