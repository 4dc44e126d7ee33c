/*
 * Produces the status description colour resolver for VerificationStatus by calling the module's
 * no-argument provider method on each get(). It has no other dependencies, so create needs only
 * the module instance. The static method lets a caller skip the factory object entirely.
 */
package com.meldalor.ident.impl.ru.di.module;

import com.meldalor.ident.api.domain.datasource.IVerificationStatusDescriptionColorResolver;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationStatusDescriptionColorResolverModule_ProvideVerificationStatusDescriptionColorResolverFactory implements Factory<IVerificationStatusDescriptionColorResolver<VerificationStatus>> {
  private final VerificationStatusDescriptionColorResolverModule module;

  public VerificationStatusDescriptionColorResolverModule_ProvideVerificationStatusDescriptionColorResolverFactory(
      VerificationStatusDescriptionColorResolverModule module) {
    this.module = module;
  }

  @Override
  public IVerificationStatusDescriptionColorResolver<VerificationStatus> get() {
    // Every call goes back to the module. Whether two calls return the same resolver is decided by
    // the module method, not by this factory.
    return provideVerificationStatusDescriptionColorResolver(module);
  }

  public static VerificationStatusDescriptionColorResolverModule_ProvideVerificationStatusDescriptionColorResolverFactory create(
      VerificationStatusDescriptionColorResolverModule module) {
    return new VerificationStatusDescriptionColorResolverModule_ProvideVerificationStatusDescriptionColorResolverFactory(module);
  }

  public static IVerificationStatusDescriptionColorResolver<VerificationStatus> provideVerificationStatusDescriptionColorResolver(
      VerificationStatusDescriptionColorResolverModule instance) {
    // A null resolver from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationStatusDescriptionColorResolver());
  }
}
