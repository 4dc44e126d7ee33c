/*
 * Builds SignInMainViewModel instances for Dagger from six Providers, including footer and sign-up
 * delegates. The constructor and create only store the Providers. Each get() resolves all six and
 * hands the values to newInstance, which calls the ViewModel constructor.
 */
package com.meldalor.signin.impl.fon.ui.view.main;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInMainViewModel_Factory implements Factory<SignInMainViewModel> {
  /**
   * Held as Providers so that lookups are deferred to get(); whether repeated calls return the
   * same dependency objects depends on how each is bound.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  private final Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider;

  public SignInMainViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.rxAuthProcessStateUCProvider = rxAuthProcessStateUCProvider;
  }

  @Override
  public SignInMainViewModel get() {
    // Resolves the Providers in constructor parameter order and returns a fresh ViewModel per
    // call; a failing Provider aborts before the constructor runs.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), footerVMDelegateProvider.get(), signUpVMDelegateProvider.get(), authProcessNavigatorProvider.get(), rxAuthProcessStateUCProvider.get());
  }

  /**
   * Same result as the constructor; nothing is resolved here.
   */
  public static SignInMainViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider) {
    return new SignInMainViewModel_Factory(scopesProvider, schedulersProvider, footerVMDelegateProvider, signUpVMDelegateProvider, authProcessNavigatorProvider, rxAuthProcessStateUCProvider);
  }

  /**
   * Takes already resolved dependencies. Parameter order mirrors the SignInMainViewModel
   * constructor, so a new dependency needs matching changes to this method, get(), the fields,
   * create and the constructor.
   */
  public static SignInMainViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IFooterVMDelegate footerVMDelegate,
      ISignUpVMDelegate signUpVMDelegate, IAuthProcessNavigator authProcessNavigator,
      IRxAuthProcessStateUC rxAuthProcessStateUC) {
    return new SignInMainViewModel(scopesProvider, schedulersProvider, footerVMDelegate, signUpVMDelegate, authProcessNavigator, rxAuthProcessStateUC);
  }
}
