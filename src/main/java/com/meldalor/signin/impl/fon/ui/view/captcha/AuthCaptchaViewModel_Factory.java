/*
 * Builds AuthCaptchaViewModel instances for Dagger from seven Providers captured at construction.
 * The constructor and create only store the Providers, so nothing is resolved yet. Each get() call
 * resolves every Provider and passes the results to newInstance, which calls the ViewModel
 * constructor directly.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha;

import com.meldalor.captcha.api.usecase.IFetchCaptchaUC;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC;
import com.meldalor.core.session.api.usecase.ICheckCaptchaUC;
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCaptchaViewModel_Factory implements Factory<AuthCaptchaViewModel> {
  /**
   * Providers are held instead of values so that each dependency is looked up only when a
   * ViewModel is built; whether repeated lookups return the same object depends on each Provider's
   * binding.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  private final Provider<ICheckCaptchaUC> checkCaptchaUCProvider;

  private final Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider;

  private final Provider<IFetchCaptchaUC> fetchCaptchaUCProvider;

  private final Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider;

  public AuthCaptchaViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<ICheckCaptchaUC> checkCaptchaUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<IFetchCaptchaUC> fetchCaptchaUCProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.checkCaptchaUCProvider = checkCaptchaUCProvider;
    this.cancelAuthProcessUCProvider = cancelAuthProcessUCProvider;
    this.fetchCaptchaUCProvider = fetchCaptchaUCProvider;
    this.authProcessRejectedToMessageMapperProvider = authProcessRejectedToMessageMapperProvider;
  }

  @Override
  public AuthCaptchaViewModel get() {
    // Resolves the Providers in constructor order and returns a new ViewModel on every call; an
    // exception from any Provider stops the build before the constructor runs.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), authProcessNavigatorProvider.get(), checkCaptchaUCProvider.get(), cancelAuthProcessUCProvider.get(), fetchCaptchaUCProvider.get(), authProcessRejectedToMessageMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no Provider is resolved here.
   */
  public static AuthCaptchaViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<ICheckCaptchaUC> checkCaptchaUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<IFetchCaptchaUC> fetchCaptchaUCProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider) {
    return new AuthCaptchaViewModel_Factory(scopesProvider, schedulersProvider, authProcessNavigatorProvider, checkCaptchaUCProvider, cancelAuthProcessUCProvider, fetchCaptchaUCProvider, authProcessRejectedToMessageMapperProvider);
  }

  /**
   * Builds a ViewModel from already resolved values. The argument order must match the
   * AuthCaptchaViewModel constructor, so adding a dependency means changing this signature, get(),
   * the fields, create and the constructor together.
   */
  public static AuthCaptchaViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAuthProcessNavigator authProcessNavigator,
      ICheckCaptchaUC checkCaptchaUC, ICancelAuthProcessUC cancelAuthProcessUC,
      IFetchCaptchaUC fetchCaptchaUC,
      AuthProcessRejectedToMessageMapper authProcessRejectedToMessageMapper) {
    return new AuthCaptchaViewModel(scopesProvider, schedulersProvider, authProcessNavigator, checkCaptchaUC, cancelAuthProcessUC, fetchCaptchaUC, authProcessRejectedToMessageMapper);
  }
}
