/*
 * Supplies the String returned by SingleBetFragmentModule.provideCacheWorkerSubject through the
 * Provider interface, taking no inputs; get() asks the stored module on each call, and the static
 * proxy does the same for a module handed in.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleBetFragmentModule_ProvideCacheWorkerSubjectFactory implements Factory<String> {
  private final SingleBetFragmentModule module;

  public SingleBetFragmentModule_ProvideCacheWorkerSubjectFactory(SingleBetFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null, so a caller of get() never receives a null String.
    return Preconditions.checkNotNull(
        module.provideCacheWorkerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleBetFragmentModule_ProvideCacheWorkerSubjectFactory create(
      SingleBetFragmentModule module) {
    return new SingleBetFragmentModule_ProvideCacheWorkerSubjectFactory(module);
  }

  public static String proxyProvideCacheWorkerSubject(SingleBetFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCacheWorkerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
