/*
 * Provides PasswordRecoveryClearExistingProcessUC, whose only dependency is the password recovery
 * repository, reached through a Provider.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryClearExistingProcessUC_Factory implements Factory<PasswordRecoveryClearExistingProcessUC> {
  /**
   * Held as a Provider, so the repository is obtained on each get() call and not when the factory
   * is built.
   */
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  public PasswordRecoveryClearExistingProcessUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
  }

  @Override
  public PasswordRecoveryClearExistingProcessUC get() {
    // Each call creates a new use case, so any state a use case keeps is not shared between the
    // results of separate calls.
    return newInstance(passwordRecoveryRepositoryProvider.get());
  }

  public static PasswordRecoveryClearExistingProcessUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    return new PasswordRecoveryClearExistingProcessUC_Factory(passwordRecoveryRepositoryProvider);
  }

  public static PasswordRecoveryClearExistingProcessUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository) {
    // Can be called without Dagger when a repository instance is already at hand.
    return new PasswordRecoveryClearExistingProcessUC(passwordRecoveryRepository);
  }
}
