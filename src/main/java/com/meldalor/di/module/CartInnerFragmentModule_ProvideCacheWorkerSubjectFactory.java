/*
 * Supplies a String from CartInnerFragmentModule.provideCacheWorkerSubject, which takes no inputs,
 * so the factory holds only the module and has nothing to resolve.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartInnerFragmentModule_ProvideCacheWorkerSubjectFactory implements Factory<String> {
  private final CartInnerFragmentModule module;

  public CartInnerFragmentModule_ProvideCacheWorkerSubjectFactory(CartInnerFragmentModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and throws a NullPointerException with the message below if
   * it returns null instead of a subject string.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideCacheWorkerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartInnerFragmentModule_ProvideCacheWorkerSubjectFactory create(
      CartInnerFragmentModule module) {
    return new CartInnerFragmentModule_ProvideCacheWorkerSubjectFactory(module);
  }

  public static String proxyProvideCacheWorkerSubject(CartInnerFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCacheWorkerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
