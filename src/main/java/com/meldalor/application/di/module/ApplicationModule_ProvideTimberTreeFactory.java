/*
 * Supplies a Timber.Tree from ApplicationModule.provideTimberTree, which takes no inputs.
 */
package com.meldalor.application.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimberTreeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    // Runs the module method on each call, and the tree is only returned, neither planted nor
    // stored here.
    return proxyProvideTimberTree(module);
  }

  public static ApplicationModule_ProvideTimberTreeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimberTreeFactory(module);
  }

  public static Timber.Tree proxyProvideTimberTree(ApplicationModule instance) {
    // A null tree from the module fails with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideTimberTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
