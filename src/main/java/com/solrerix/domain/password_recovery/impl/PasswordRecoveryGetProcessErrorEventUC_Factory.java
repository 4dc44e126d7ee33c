/*
 * Supplies PasswordRecoveryGetProcessErrorEventUC instances built from the password recovery
 * repository obtained through a Provider.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetProcessErrorEventUC_Factory implements Factory<PasswordRecoveryGetProcessErrorEventUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  /**
   * No null check is made here, so a null provider fails, with a NullPointerException, only once
   * get() is called.
   */
  public PasswordRecoveryGetProcessErrorEventUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
  }

  @Override
  public PasswordRecoveryGetProcessErrorEventUC get() {
    // Resolves the repository at call time and returns a distinct use case each time.
    return newInstance(passwordRecoveryRepositoryProvider.get());
  }

  public static PasswordRecoveryGetProcessErrorEventUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    return new PasswordRecoveryGetProcessErrorEventUC_Factory(passwordRecoveryRepositoryProvider);
  }

  public static PasswordRecoveryGetProcessErrorEventUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository) {
    // Shared construction point for get() and for callers that already hold a repository.
    return new PasswordRecoveryGetProcessErrorEventUC(passwordRecoveryRepository);
  }
}
