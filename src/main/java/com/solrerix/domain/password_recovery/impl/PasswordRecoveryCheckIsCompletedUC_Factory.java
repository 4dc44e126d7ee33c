/*
 * Supplies PasswordRecoveryCheckIsCompletedUC, built from the password recovery and locale
 * repositories. The constructor and create() only store the Providers; get() resolves both and
 * passes them through newInstance, the single place where the use case is constructed.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryCheckIsCompletedUC_Factory implements Factory<PasswordRecoveryCheckIsCompletedUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  /**
   * Source of the locale repository; like the other field, it is final and set once in the
   * constructor.
   */
  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoveryCheckIsCompletedUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public PasswordRecoveryCheckIsCompletedUC get() {
    // Resolves the recovery repository and then the locale repository, in argument order, and
    // returns a new use case on each call.
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoveryCheckIsCompletedUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new PasswordRecoveryCheckIsCompletedUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  public static PasswordRecoveryCheckIsCompletedUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    // Parameter order mirrors the use case constructor, with the recovery repository first and the
    // locale repository second.
    return new PasswordRecoveryCheckIsCompletedUC(passwordRecoveryRepository, localeRepository);
  }
}
