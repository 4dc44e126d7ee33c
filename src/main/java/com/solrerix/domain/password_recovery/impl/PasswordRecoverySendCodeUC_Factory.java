/*
 * Supplies PasswordRecoverySendCodeUC instances to Dagger. Create wraps the two providers in this
 * factory, and each get call resolves the password-recovery and locale repositories and passes
 * them to newInstance. NewInstance only calls the use case constructor, so other code can build
 * the use case from objects it already holds.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoverySendCodeUC_Factory implements Factory<PasswordRecoverySendCodeUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoverySendCodeUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public PasswordRecoverySendCodeUC get() {
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoverySendCodeUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new PasswordRecoverySendCodeUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  /**
   * Takes no providers and keeps no state. It returns a fresh use case on each call, passing the
   * arguments in the constructor's order, repository first and then locale.
   */
  public static PasswordRecoverySendCodeUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoverySendCodeUC(passwordRecoveryRepository, localeRepository);
  }
}
