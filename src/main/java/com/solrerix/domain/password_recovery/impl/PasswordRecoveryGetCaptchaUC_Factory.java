/*
 * Creates PasswordRecoveryGetCaptchaUC from a captcha-fetching use case and a
 * FallibleInstanceToFResultMapper rather than from repositories. Both arrive through Providers
 * that are resolved on each get(), so every use case built receives whatever instances those
 * providers hand out at that time.
 */
package com.solrerix.domain.password_recovery.impl;

import com.meldalor.captcha.api.usecase.IFetchCaptchaUC;
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetCaptchaUC_Factory implements Factory<PasswordRecoveryGetCaptchaUC> {
  /**
   * Supplies another use case, IFetchCaptchaUC, so this factory depends on a use case rather than
   * on a data repository.
   */
  private final Provider<IFetchCaptchaUC> fetchCaptchaUCProvider;

  private final Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider;

  public PasswordRecoveryGetCaptchaUC_Factory(Provider<IFetchCaptchaUC> fetchCaptchaUCProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    this.fetchCaptchaUCProvider = fetchCaptchaUCProvider;
    this.fallibleInstanceToFResultMapperProvider = fallibleInstanceToFResultMapperProvider;
  }

  @Override
  public PasswordRecoveryGetCaptchaUC get() {
    // The fetch use case is resolved before the mapper, and a new PasswordRecoveryGetCaptchaUC is
    // returned on each call.
    return newInstance(fetchCaptchaUCProvider.get(), fallibleInstanceToFResultMapperProvider.get());
  }

  public static PasswordRecoveryGetCaptchaUC_Factory create(
      Provider<IFetchCaptchaUC> fetchCaptchaUCProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    return new PasswordRecoveryGetCaptchaUC_Factory(fetchCaptchaUCProvider, fallibleInstanceToFResultMapperProvider);
  }

  public static PasswordRecoveryGetCaptchaUC newInstance(IFetchCaptchaUC fetchCaptchaUC,
      FallibleInstanceToFResultMapper fallibleInstanceToFResultMapper) {
    // Order matches the constructor, with the fetch use case first and the mapper second.
    return new PasswordRecoveryGetCaptchaUC(fetchCaptchaUC, fallibleInstanceToFResultMapper);
  }
}
