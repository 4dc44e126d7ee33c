/*
 * Supplies the Superexpress history screen's view model to a Dagger graph by collecting the
 * fragment and eight other dependencies and passing them to the module's provideViewModel. The
 * constructor and create only store the module and the providers. get resolves every provider at
 * call time and forwards the values to proxyProvideViewModel, which callers can also use directly
 * with values they already hold. Nothing is cached, so each get call reads every provider again
 * and asks the module for a new result.
 */
package com.meldalor.superexpress.di.module.fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC;
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC;
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC;
import com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment;
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressHistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph use this class wherever a Provider of the history view model
 * interface is needed; the type argument fixes what get returns.
 */
public final class SuperexpressHistoryFragmentModule_ProvideViewModelFactory implements Factory<ISuperexpressHistoryViewModel> {
  /**
   * The module is kept as an instance because provideViewModel is called on it as an instance
   * method, not statically.
   */
  private final SuperexpressHistoryFragmentModule module;

  /**
   * Resolved first in get and passed as the first argument to the module method.
   */
  private final Provider<SuperexpressHistoryFragment> fragmentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider;

  private final Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider;

  private final Provider<ISuperexpressInfoUC> superexpressInfoUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public SuperexpressHistoryFragmentModule_ProvideViewModelFactory(
      SuperexpressHistoryFragmentModule module,
      Provider<SuperexpressHistoryFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider,
      Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Providers are only stored here and never called, so building the factory creates no
    // dependencies; resolution waits until get.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.superexpressAutobetUCProvider = superexpressAutobetUCProvider;
    this.superexpressHistoryUCProvider = superexpressHistoryUCProvider;
    this.superexpressInfoUCProvider = superexpressInfoUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ISuperexpressHistoryViewModel get() {
    // Providers are resolved left to right in the order provideViewModel expects its parameters.
    // If any provider throws, no view model is built. Two get calls resolve every provider twice
    // and call the module twice.
    return proxyProvideViewModel(module, fragmentProvider.get(), sessionWatcherProvider.get(), restrictionUCProvider.get(), superexpressAutobetUCProvider.get(), superexpressHistoryUCProvider.get(), superexpressInfoUCProvider.get(), scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same arguments in the same order; a new
   * factory is returned on every call.
   */
  public static SuperexpressHistoryFragmentModule_ProvideViewModelFactory create(
      SuperexpressHistoryFragmentModule module,
      Provider<SuperexpressHistoryFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider,
      Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new SuperexpressHistoryFragmentModule_ProvideViewModelFactory(module, fragmentProvider, sessionWatcherProvider, restrictionUCProvider, superexpressAutobetUCProvider, superexpressHistoryUCProvider, superexpressInfoUCProvider, scopesProvider, schedulersProvider, appFeaturesProvider);
  }

  /**
   * Calls the module method on values that are already resolved, so no Provider is involved; the
   * parameter order matches get's argument order exactly.
   */
  public static ISuperexpressHistoryViewModel proxyProvideViewModel(
      SuperexpressHistoryFragmentModule instance, SuperexpressHistoryFragment fragment,
      ISessionController.Watcher sessionWatcher, IRestrictionUC restrictionUC,
      ISuperexpressAutobetUC superexpressAutobetUC,
      ISuperexpressHistoryUC superexpressHistoryUC, ISuperexpressInfoUC superexpressInfoUC,
      IScopesProvider scopesProvider, ISchedulerProvider schedulers, AppFeatures appFeatures) {
    // A null from provideViewModel becomes a NullPointerException carrying this message, because
    // the provides method is not marked nullable and null must not reach the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, sessionWatcher, restrictionUC, superexpressAutobetUC, superexpressHistoryUC, superexpressInfoUC, scopesProvider, schedulers, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
