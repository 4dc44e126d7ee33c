/*
 * Creates PasswordRecoveryGetSavedRecoveryTypeUC instances for Dagger, each wired to the password
 * recovery repository from a Provider.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetSavedRecoveryTypeUC_Factory implements Factory<PasswordRecoveryGetSavedRecoveryTypeUC> {
  /**
   * Kept as a Provider, so getting the repository is put off until a use case is requested.
   */
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  public PasswordRecoveryGetSavedRecoveryTypeUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
  }

  @Override
  public PasswordRecoveryGetSavedRecoveryTypeUC get() {
    // Resolves the provider on every call and constructs a separate use case each time.
    return newInstance(passwordRecoveryRepositoryProvider.get());
  }

  public static PasswordRecoveryGetSavedRecoveryTypeUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider) {
    // Equivalent to the constructor; no dependency is fetched here.
    return new PasswordRecoveryGetSavedRecoveryTypeUC_Factory(passwordRecoveryRepositoryProvider);
  }

  public static PasswordRecoveryGetSavedRecoveryTypeUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository) {
    // The only place in this factory where the use case is constructed.
    return new PasswordRecoveryGetSavedRecoveryTypeUC(passwordRecoveryRepository);
  }
}
