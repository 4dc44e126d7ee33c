/*
 * Dagger Factory that supplies the key string declared in NewsPageViewModel_HiltModules.KeyModule.
 * create always returns one shared instance kept in a nested holder class, which the JVM
 * initialises only on first access. provide checks that the module's return value is non-null
 * before handing it out.
 */
package com.meldalor.feature.news.impl.ui.viewmodel.child;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
