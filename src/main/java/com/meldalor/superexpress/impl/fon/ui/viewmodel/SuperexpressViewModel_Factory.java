/*
 * Creates SuperexpressViewModel instances from twelve dependencies. These are the saved state
 * handle, the scopes and scheduler providers, delegates for unauthorized controls, the bottom
 * sheet bet, the tab bar and sign-up, app meta info, the sponsor logo and favourite team flag
 * loaders, the superexpress use case and a mapper. Control runs from the constructor, which stores
 * the providers, to get(), which resolves each one, to newInstance, which calls the view model
 * constructor. create is a static equivalent of the constructor.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC;
import com.meldalor.superexpress.impl.fon.ui.delegate.BottomSheetSuperexpressBetVMDelegate;
import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressMapper;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressViewModel_Factory implements Factory<SuperexpressViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  /**
   * Only this dependency is bound to a concrete class rather than an interface.
   */
  private final Provider<BottomSheetSuperexpressBetVMDelegate> bottomSheetBetVMDelegateProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * This is doubly wrapped: a Provider whose value is an ISponsorLogoProvider, so get() yields the
   * logo provider object itself and not a logo.
   */
  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  /**
   * The same pattern applies here: a Provider whose value is an IFavoriteFlagLoaderProvider.
   */
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<ISuperexpressUC> superexpressUCProvider;

  private final Provider<ISuperexpressMapper> mapperProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  /**
   * Only assigns the twelve providers and queries none of them, so dependencies are not resolved
   * while the factory is being built.
   */
  public SuperexpressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<BottomSheetSuperexpressBetVMDelegate> bottomSheetBetVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ISuperexpressUC> superexpressUCProvider, Provider<ISuperexpressMapper> mapperProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.bottomSheetBetVMDelegateProvider = bottomSheetBetVMDelegateProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.superexpressUCProvider = superexpressUCProvider;
    this.mapperProvider = mapperProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
  }

  @Override
  public SuperexpressViewModel get() {
    // Every call resolves all twelve providers in the order listed and returns a new view model.
    // Whether the dependency objects themselves are new or shared depends on how each provider is
    // bound.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), unauthorizedControlsVMDelegateProvider.get(), bottomSheetBetVMDelegateProvider.get(), appMetaInfoProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), superexpressUCProvider.get(), mapperProvider.get(), tabbarVMDelegateProvider.get(), signUpVMDelegateProvider.get());
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and simply forwards them.
   */
  public static SuperexpressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<BottomSheetSuperexpressBetVMDelegate> bottomSheetBetVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ISuperexpressUC> superexpressUCProvider, Provider<ISuperexpressMapper> mapperProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider) {
    return new SuperexpressViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegateProvider, bottomSheetBetVMDelegateProvider, appMetaInfoProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, superexpressUCProvider, mapperProvider, tabbarVMDelegateProvider, signUpVMDelegateProvider);
  }

  /**
   * Builds a view model from values that are already resolved and bypasses the providers. Here
   * sponsorLogoProvider and favouriteTeamFlagLoaderProvider are the plain dependency objects, not
   * Provider wrappers.
   */
  public static SuperexpressViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      BottomSheetSuperexpressBetVMDelegate bottomSheetBetVMDelegate, IAppMetaInfo appMetaInfo,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, ISuperexpressUC superexpressUC,
      ISuperexpressMapper mapper, ITabbarVMDelegate tabbarVMDelegate,
      ISignUpVMDelegate signUpVMDelegate) {
    // Arguments are passed by position. If the view model constructor's parameters are reordered,
    // added or removed, this call, get(), the constructor and both parameter lists must change
    // together.
    return new SuperexpressViewModel(savedStateHandle, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegate, bottomSheetBetVMDelegate, appMetaInfo, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, superexpressUC, mapper, tabbarVMDelegate, signUpVMDelegate);
  }
}
