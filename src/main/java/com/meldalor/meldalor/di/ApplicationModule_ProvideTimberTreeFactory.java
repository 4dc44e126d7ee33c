/*
 * Supplies the Timber.Tree that ApplicationModule's provideTimberTree returns. It needs no other
 * dependency, so the factory holds only the module, and a null tree throws NullPointerException at
 * checkNotNullFromProvides.
 */
package com.meldalor.meldalor.di;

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
    return provideTimberTree(module);
  }

  public static ApplicationModule_ProvideTimberTreeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimberTreeFactory(module);
  }

  /**
   * No caching: each call runs the module method again.
   */
  public static Timber.Tree provideTimberTree(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimberTree());
  }
}
