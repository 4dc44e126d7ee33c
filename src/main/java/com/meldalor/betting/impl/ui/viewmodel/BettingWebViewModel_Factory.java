/*
 * Builds BettingWebViewModel instances from five Providers, among them a Gson instance and two
 * view-model delegates. create or the constructor only stores the providers. get() resolves each
 * one once per call and passes the values, in constructor order, to newInstance. newInstance calls
 * the constructor, so each get() returns a new view model. The delegates and the Gson instance may
 * still be shared between view models if their bindings are scoped.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import com.meldalor.betting.impl.ui.delegate.IBettingWebBottomSheetVMDelegate;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BettingWebViewModel_Factory implements Factory<BettingWebViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  // Supplies the betting web bottom-sheet delegate; it is passed to the view model as its
  // betDelegate argument.
  private final Provider<IBettingWebBottomSheetVMDelegate> betDelegateProvider;

  private final Provider<Gson> gsonProvider;

  // Keeps the providers without resolving or checking them; a null provider fails only when get()
  // calls it.
  public BettingWebViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IBettingWebBottomSheetVMDelegate> betDelegateProvider,
      Provider<Gson> gsonProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.gsonProvider = gsonProvider;
  }

  // Resolves every provider on each call and constructs a new view model; the argument order must
  // match newInstance.
  @Override
  public BettingWebViewModel get() {
    return newInstance(scopesProvider.get(), schedulerProvider.get(), unauthorizedControlsVMDelegateProvider.get(), betDelegateProvider.get(), gsonProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same positional order.
  public static BettingWebViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IBettingWebBottomSheetVMDelegate> betDelegateProvider,
      Provider<Gson> gsonProvider) {
    return new BettingWebViewModel_Factory(scopesProvider, schedulerProvider, unauthorizedControlsVMDelegateProvider, betDelegateProvider, gsonProvider);
  }

  // Builds the view model from already resolved dependencies, for callers that bypass the
  // providers.
  public static BettingWebViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      IBettingWebBottomSheetVMDelegate betDelegate, Gson gson) {
    return new BettingWebViewModel(scopesProvider, schedulerProvider, unauthorizedControlsVMDelegate, betDelegate, gson);
  }
}
