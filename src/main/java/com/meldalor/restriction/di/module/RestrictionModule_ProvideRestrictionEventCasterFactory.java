/*
 * Produces an IRestrictionEventCaster by calling the module's provideRestrictionEventCaster, which
 * takes no arguments. A null result is turned into an exception.
 */
package com.meldalor.restriction.di.module;

import com.meldalor.restriction.domain.usecase.util.IRestrictionEventCaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestrictionModule_ProvideRestrictionEventCasterFactory implements Factory<IRestrictionEventCaster> {
  private final RestrictionModule module;

  public RestrictionModule_ProvideRestrictionEventCasterFactory(RestrictionModule module) {
    this.module = module;
  }

  @Override
  public IRestrictionEventCaster get() {
    return proxyProvideRestrictionEventCaster(module);
  }

  public static RestrictionModule_ProvideRestrictionEventCasterFactory create(RestrictionModule module) {
    return new RestrictionModule_ProvideRestrictionEventCasterFactory(module);
  }

  public static IRestrictionEventCaster proxyProvideRestrictionEventCaster(RestrictionModule instance) {
    // Needs only the module instance. Any null from the module raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideRestrictionEventCaster(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
