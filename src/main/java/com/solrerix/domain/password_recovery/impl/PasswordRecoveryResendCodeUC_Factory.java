/*
 * Builds PasswordRecoveryResendCodeUC objects for Dagger from two providers, one for the
 * password-recovery repository and one for the locale repository. The graph calls create once to
 * obtain this factory, then calls get each time it needs the use case. Get resolves both
 * dependencies and hands them to newInstance, which callers can also use directly with ready
 * objects instead of providers.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryResendCodeUC_Factory implements Factory<PasswordRecoveryResendCodeUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoveryResendCodeUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  /**
   * Asks the repository provider before the locale provider, since Java evaluates arguments left
   * to right. It builds a new use case on every call.
   */
  @Override
  public PasswordRecoveryResendCodeUC get() {
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoveryResendCodeUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new PasswordRecoveryResendCodeUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  public static PasswordRecoveryResendCodeUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoveryResendCodeUC(passwordRecoveryRepository, localeRepository);
  }
}
