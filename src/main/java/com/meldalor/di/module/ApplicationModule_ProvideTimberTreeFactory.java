/*
 * Supplies the Timber.Tree returned by ApplicationModule.provideTimberTree(), which needs no other
 * dependencies. Each get() asks the module again instead of keeping the first tree.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class ApplicationModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimberTreeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    return proxyProvideTimberTree(module);
  }

  public static ApplicationModule_ProvideTimberTreeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimberTreeFactory(module);
  }

  public static Timber.Tree proxyProvideTimberTree(ApplicationModule instance) {
    // A null tree is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideTimberTree(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
