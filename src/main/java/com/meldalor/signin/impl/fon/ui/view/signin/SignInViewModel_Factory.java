/*
 * Builds SignInViewModel instances from ten providers stored at construction. Each get() resolves
 * every provider once, in the constructor's parameter order, and passes the results to
 * newInstance, which calls the SignInViewModel constructor. Unlike the rules acceptance factory,
 * no dependency here is wrapped in a Lazy. All ten values are therefore obtained before the view
 * model exists.
 */
package com.meldalor.signin.impl.fon.ui.view.signin;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.signin.api.domain.SignInAuthTypes;
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Resolved like the other providers on each get(). The view model receives whatever
   * SignInAuthTypes value the graph binds.
   */
  private final Provider<SignInAuthTypes> signInAuthTypesProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider;

  private final Provider<ICreateAuthProcessUC> createAuthProcessUCProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  /**
   * Providers are only stored here and nothing is resolved until get(). Building the factory
   * therefore creates none of the dependencies.
   */
  public SignInViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<SignInAuthTypes> signInAuthTypesProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.signInAuthTypesProvider = signInAuthTypesProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.authProcessRejectedToMessageMapperProvider = authProcessRejectedToMessageMapperProvider;
    this.createAuthProcessUCProvider = createAuthProcessUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // Each provider is called once per get(). Unscoped providers give every view model its own
    // delegates and mapper, while scoped ones hand back a shared instance. If any provider throws,
    // no view model is built.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), signInAuthTypesProvider.get(), appFeaturesProvider.get(), authProcessRejectedToMessageMapperProvider.get(), createAuthProcessUCProvider.get(), footerVMDelegateProvider.get(), signUpVMDelegateProvider.get(), authProcessNavigatorProvider.get(), contentRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when the graph wires this factory.
   */
  public static SignInViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<SignInAuthTypes> signInAuthTypesProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<AuthProcessRejectedToMessageMapper> authProcessRejectedToMessageMapperProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new SignInViewModel_Factory(scopesProvider, schedulersProvider, signInAuthTypesProvider, appFeaturesProvider, authProcessRejectedToMessageMapperProvider, createAuthProcessUCProvider, footerVMDelegateProvider, signUpVMDelegateProvider, authProcessNavigatorProvider, contentRepositoryProvider);
  }

  /**
   * Takes already-resolved values, so it builds a view model without any provider. The values are
   * passed positionally below, so their order must match the SignInViewModel constructor.
   */
  public static SignInViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, SignInAuthTypes signInAuthTypes,
      IAppFeatures appFeatures,
      AuthProcessRejectedToMessageMapper authProcessRejectedToMessageMapper,
      ICreateAuthProcessUC createAuthProcessUC, IFooterVMDelegate footerVMDelegate,
      ISignUpVMDelegate signUpVMDelegate, IAuthProcessNavigator authProcessNavigator,
      IContentRepositoryRx contentRepository) {
    return new SignInViewModel(scopesProvider, schedulersProvider, signInAuthTypes, appFeatures, authProcessRejectedToMessageMapper, createAuthProcessUC, footerVMDelegate, signUpVMDelegate, authProcessNavigator, contentRepository);
  }
}
