/*
 * Supplies the MyBetsViewModel key string from KeyModule.provide. A single shared factory instance
 * is created lazily through a holder class on first use of create. Each get() call rechecks that
 * the value is not null.
 */
package com.meldalor.feature.mybets.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyBetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from KeyModule.provide makes checkNotNullFromProvides throw instead of returning null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyBetsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class initialises INSTANCE only on first access, with JVM class initialisation
  // ensuring one instance across threads.
  private static final class InstanceHolder {
    private static final MyBetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
