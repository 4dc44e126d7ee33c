/*
 * Builds PasswordRecoveryCreateProcessWithCaptchaUC from the password recovery and locale
 * repositories. Providers passed to the constructor or to create() are stored as they are; both
 * are resolved only inside get(), which leaves construction to newInstance so that there is one
 * call site for the use case constructor.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryCreateProcessWithCaptchaUC_Factory implements Factory<PasswordRecoveryCreateProcessWithCaptchaUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  /**
   * Resolved second in get(), after the provider of the recovery repository.
   */
  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoveryCreateProcessWithCaptchaUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public PasswordRecoveryCreateProcessWithCaptchaUC get() {
    // If either provider throws, no use case is produced; every successful call builds a fresh
    // one.
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoveryCreateProcessWithCaptchaUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    // Makes a new factory on every call around the two providers, unlike a factory with no
    // dependencies, which can hand back one shared instance.
    return new PasswordRecoveryCreateProcessWithCaptchaUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  public static PasswordRecoveryCreateProcessWithCaptchaUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoveryCreateProcessWithCaptchaUC(passwordRecoveryRepository, localeRepository);
  }
}
