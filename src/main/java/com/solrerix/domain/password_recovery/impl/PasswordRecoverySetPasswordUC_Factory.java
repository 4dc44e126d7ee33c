/*
 * Produces PasswordRecoverySetPasswordUC for Dagger's graph. The factory keeps the
 * password-recovery repository provider and the locale repository provider, and create is the
 * static entry point that builds it. Every get call turns both providers into concrete objects and
 * forwards them to newInstance, which runs the use case constructor.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoverySetPasswordUC_Factory implements Factory<PasswordRecoverySetPasswordUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoverySetPasswordUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  /**
   * Each call reads both providers again and creates a separate use case. Whether the two
   * repositories are shared between use cases depends only on how those providers are bound.
   */
  @Override
  public PasswordRecoverySetPasswordUC get() {
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoverySetPasswordUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new PasswordRecoverySetPasswordUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  public static PasswordRecoverySetPasswordUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoverySetPasswordUC(passwordRecoveryRepository, localeRepository);
  }
}
