/*
 * Supplies the ResultsFilterViewModel key string through Dagger's Factory interface, using one
 * shared factory instance.
 */
package com.meldalor.feature.results.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide and fails through checkNotNullFromProvides if that returns
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultsFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ResultsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
