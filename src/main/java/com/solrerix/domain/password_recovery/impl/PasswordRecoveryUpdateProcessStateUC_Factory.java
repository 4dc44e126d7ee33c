/*
 * Creates PasswordRecoveryUpdateProcessStateUC for Dagger from a password-recovery repository
 * provider and a locale repository provider. Create stores both providers in a new factory. Get
 * resolves them and delegates to newInstance, and newInstance only invokes the use case
 * constructor, so the use case can also be built outside the graph from plain objects.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryUpdateProcessStateUC_Factory implements Factory<PasswordRecoveryUpdateProcessStateUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoveryUpdateProcessStateUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public PasswordRecoveryUpdateProcessStateUC get() {
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoveryUpdateProcessStateUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new PasswordRecoveryUpdateProcessStateUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  /**
   * Makes no checks on its arguments. It passes the repository and the locale repository through
   * unchanged, in that order, and returns a new use case every time.
   */
  public static PasswordRecoveryUpdateProcessStateUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoveryUpdateProcessStateUC(passwordRecoveryRepository, localeRepository);
  }
}
