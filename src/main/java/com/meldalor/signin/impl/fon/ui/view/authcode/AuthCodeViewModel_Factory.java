/*
 * Builds AuthCodeViewModel instances for Dagger from seven injected dependencies. The constructor
 * and create() only store Provider objects; nothing is resolved until get(). get() pulls one value
 * from each provider in the fixed constructor order and hands them to newInstance. newInstance is
 * the single place that calls the view model constructor. A change to that constructor's parameter
 * list must be mirrored in the fields, in both static methods and in get().
 */
package com.meldalor.signin.impl.fon.ui.view.authcode;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC;
import com.meldalor.core.session.api.usecase.ICheck2FACodeUC;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCodeViewModel_Factory implements Factory<AuthCodeViewModel> {
  /**
   * The provider fields are final, so a factory instance stays bound to one set of providers for
   * its whole lifetime.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  private final Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider;

  private final Provider<ICheck2FACodeUC> check2FACodeUCProvider;

  private final Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider;

  /**
   * Typed by the concrete mapper class rather than an interface, so another mapper type cannot be
   * bound here without changing this factory.
   */
  private final Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider;

  public AuthCodeViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<ICheck2FACodeUC> check2FACodeUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.rxAuthProcessStateUCProvider = rxAuthProcessStateUCProvider;
    this.check2FACodeUCProvider = check2FACodeUCProvider;
    this.cancelAuthProcessUCProvider = cancelAuthProcessUCProvider;
    this.authProcessRejectedToMessageMapperProvider = authProcessRejectedToMessageMapperProvider;
  }

  @Override
  public AuthCodeViewModel get() {
    // Each call yields a new view model, but each dependency is whatever its provider returns.
    // Scoped bindings may therefore be shared between view models built here.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), authProcessNavigatorProvider.get(), rxAuthProcessStateUCProvider.get(), check2FACodeUCProvider.get(), cancelAuthProcessUCProvider.get(), authProcessRejectedToMessageMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor; all seven providers are stored as given.
   */
  public static AuthCodeViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<ICheck2FACodeUC> check2FACodeUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider) {
    return new AuthCodeViewModel_Factory(scopesProvider, schedulersProvider, authProcessNavigatorProvider, rxAuthProcessStateUCProvider, check2FACodeUCProvider, cancelAuthProcessUCProvider, authProcessRejectedToMessageMapperProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly. The arguments
   * pass through unchanged and in the same order.
   */
  public static AuthCodeViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAuthProcessNavigator authProcessNavigator,
      IRxAuthProcessStateUC rxAuthProcessStateUC, ICheck2FACodeUC check2FACodeUC,
      ICancelAuthProcessUC cancelAuthProcessUC,
      AuthProcessRejectedToMessageMapper authProcessRejectedToMessageMapper) {
    return new AuthCodeViewModel(scopesProvider, schedulersProvider, authProcessNavigator, rxAuthProcessStateUC, check2FACodeUC, cancelAuthProcessUC, authProcessRejectedToMessageMapper);
  }
}
