/*
 * Supplies PasswordRecoveryGetSavedLoginUC, built from the password recovery repository that its
 * Provider returns when get() runs.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetSavedLoginUC_Factory implements Factory<PasswordRecoveryGetSavedLoginUC> {
  /**
   * Sole source of dependencies; the constructor stores it once and it is never reassigned.
   */
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  public PasswordRecoveryGetSavedLoginUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
  }

  @Override
  public PasswordRecoveryGetSavedLoginUC get() {
    // Each call resolves the provider and returns a new use case, with nothing cached between
    // calls.
    return newInstance(passwordRecoveryRepositoryProvider.get());
  }

  public static PasswordRecoveryGetSavedLoginUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    return new PasswordRecoveryGetSavedLoginUC_Factory(passwordRecoveryRepositoryProvider);
  }

  public static PasswordRecoveryGetSavedLoginUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository) {
    // Direct constructor call shared by get() and by any code that already holds a repository.
    return new PasswordRecoveryGetSavedLoginUC(passwordRecoveryRepository);
  }
}
