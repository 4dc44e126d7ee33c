/*
 * Supplies an IFreebetsRepository by calling FreebetsRepositoryModule.provideFreeBetsRepository,
 * which takes no arguments, so the module is the only dependency. get() and the static proxy
 * method both turn a null result into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.repository.contract.IFreebetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreebetsRepositoryModule_ProvideFreeBetsRepositoryFactory
    implements Factory<IFreebetsRepository> {
  private final FreebetsRepositoryModule module;

  public FreebetsRepositoryModule_ProvideFreeBetsRepositoryFactory(
      FreebetsRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IFreebetsRepository get() {
    // No provider is consulted; each call goes straight to the module method, and any reuse of one
    // repository instance is up to that method.
    return Preconditions.checkNotNull(
        module.provideFreeBetsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FreebetsRepositoryModule_ProvideFreeBetsRepositoryFactory create(
      FreebetsRepositoryModule module) {
    return new FreebetsRepositoryModule_ProvideFreeBetsRepositoryFactory(module);
  }

  public static IFreebetsRepository proxyProvideFreeBetsRepository(
      FreebetsRepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFreeBetsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
