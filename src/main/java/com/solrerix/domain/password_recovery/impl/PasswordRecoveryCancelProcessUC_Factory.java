/*
 * Produces PasswordRecoveryCancelProcessUC for Dagger by pairing the password recovery repository
 * with the locale repository. Both Providers stay unresolved until get(), which pulls one value
 * from each and constructs a new use case.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryCancelProcessUC_Factory implements Factory<PasswordRecoveryCancelProcessUC> {
  private final Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider;

  /**
   * Second dependency; because of argument evaluation order in get(), its provider is resolved
   * after the password recovery one.
   */
  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public PasswordRecoveryCancelProcessUC_Factory(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public PasswordRecoveryCancelProcessUC get() {
    // No instance is retained, so two calls give two distinct use cases even when the providers
    // return the same repositories.
    return newInstance(passwordRecoveryRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static PasswordRecoveryCancelProcessUC_Factory create(
      Provider<IPasswordRecoveryRepository> passwordRecoveryRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    // Wraps the providers in a new factory without calling them, so nothing is fetched until
    // get().
    return new PasswordRecoveryCancelProcessUC_Factory(passwordRecoveryRepositoryProvider, localeRepositoryProvider);
  }

  public static PasswordRecoveryCancelProcessUC newInstance(
      IPasswordRecoveryRepository passwordRecoveryRepository, ILocaleRepository localeRepository) {
    return new PasswordRecoveryCancelProcessUC(passwordRecoveryRepository, localeRepository);
  }
}
