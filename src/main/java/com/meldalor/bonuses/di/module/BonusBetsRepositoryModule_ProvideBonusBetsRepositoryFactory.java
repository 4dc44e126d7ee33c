/*
 * Supplies the bonuses repository to Dagger. Both get() and the static proxy call the module's
 * provideBonusBetsRepository and reject a null result, so consumers receive a non-null
 * IBonusesRepository.
 */
package com.meldalor.bonuses.di.module;

import com.meldalor.bonuses.domain.repository.IBonusesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusBetsRepositoryModule_ProvideBonusBetsRepositoryFactory implements Factory<IBonusesRepository> {
  private final BonusBetsRepositoryModule module;

  public BonusBetsRepositoryModule_ProvideBonusBetsRepositoryFactory(
      BonusBetsRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IBonusesRepository get() {
    return Preconditions.checkNotNull(module.provideBonusBetsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BonusBetsRepositoryModule_ProvideBonusBetsRepositoryFactory create(
      BonusBetsRepositoryModule module) {
    return new BonusBetsRepositoryModule_ProvideBonusBetsRepositoryFactory(module);
  }

  /**
   * Serves callers that already hold a module instance, with no factory needed. A null from the
   * module throws NullPointerException carrying the quoted message.
   */
  public static IBonusesRepository proxyProvideBonusBetsRepository(BonusBetsRepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideBonusBetsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
