/*
 * Supplies KeyModule's key string through a stateless Factory, and every create call returns one
 * shared instance.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterArticleFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpCenterArticleFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpCenterArticleFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access in create, so INSTANCE is built once, lazily,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final HelpCenterArticleFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterArticleFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
