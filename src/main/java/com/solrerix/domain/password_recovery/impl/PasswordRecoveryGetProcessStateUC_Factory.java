/*
 * Produces PasswordRecoveryGetProcessStateUC for Dagger from a Provider of the password recovery
 * repository.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetProcessStateUC_Factory implements Factory<PasswordRecoveryGetProcessStateUC> {
  /**
   * Final and assigned once; the factory holds no other state.
   */
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  public PasswordRecoveryGetProcessStateUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
  }

  @Override
  public PasswordRecoveryGetProcessStateUC get() {
    // The provider is consulted on each call, so if it yields different repositories over time,
    // later use cases receive the newer one.
    return newInstance(passwordRecoveryRepositoryProvider.get());
  }

  public static PasswordRecoveryGetProcessStateUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    // Plain wrapper over the constructor that does not resolve the provider.
    return new PasswordRecoveryGetProcessStateUC_Factory(passwordRecoveryRepositoryProvider);
  }

  public static PasswordRecoveryGetProcessStateUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository) {
    return new PasswordRecoveryGetProcessStateUC(passwordRecoveryRepository);
  }
}
