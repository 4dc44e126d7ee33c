/*
 * Supplies the view model key string from KeyModule through Dagger's Factory interface, using one
 * shared instance.
 */
package com.meldalor.feature.inappmessaging.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // InstanceHolder is loaded only on first access, so the singleton is built lazily, and JVM class
  // initialization makes that thread-safe.
  public static InAppMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if KeyModule ever returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InAppMessagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
