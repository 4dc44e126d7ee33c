/*
 * Creates an ITabletSuperexpressContextViewModel and delegates the construction to
 * TabletSuperexpressContextFragmentModule.provideViewModel. Its inputs are a fragment, a session
 * watcher, five use cases (restriction, bet, autobet, history and info), a scopes provider and a
 * scheduler provider. The constructor and create store Providers, get() resolves them on every
 * call, and the static proxy takes ready values. Every parameter here has a distinct type, so an
 * argument put in the wrong position is caught at compile time, unlike in the Scheduler-heavy
 * factories beside it.
 */
package com.meldalor.superexpress.tablet.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC;
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC;
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC;
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment;
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressContextViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletSuperexpressContextFragmentModule_ProvideViewModelFactory
    implements Factory<ITabletSuperexpressContextViewModel> {
  private final TabletSuperexpressContextFragmentModule module;

  private final Provider<TabletSuperexpressContextFragment> fragmentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<ISuperexpressBetUC> superexpressBetUCProvider;

  private final Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider;

  private final Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider;

  private final Provider<ISuperexpressInfoUC> superexpressInfoUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Unlike the tablet outcome factories, this one receives scheduling as a single
   * ISchedulerProvider instead of separate Scheduler instances.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Only stores the module and the nine Providers. No Provider is called and nothing is checked
   * for null until get() runs.
   */
  public TabletSuperexpressContextFragmentModule_ProvideViewModelFactory(
      TabletSuperexpressContextFragmentModule module,
      Provider<TabletSuperexpressContextFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<ISuperexpressBetUC> superexpressBetUCProvider,
      Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider,
      Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.superexpressBetUCProvider = superexpressBetUCProvider;
    this.superexpressAutobetUCProvider = superexpressAutobetUCProvider;
    this.superexpressHistoryUCProvider = superexpressHistoryUCProvider;
    this.superexpressInfoUCProvider = superexpressInfoUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Resolves the fragment first and the scheduler provider last, in the module's parameter order.
   * Each call resolves all nine again and calls the module again, so this factory caches nothing.
   * If resolving a use case throws, the module is not called and the exception leaves this method.
   * A null from the module throws NullPointerException with the message below.
   */
  @Override
  public ITabletSuperexpressContextViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            sessionWatcherProvider.get(),
            restrictionUCProvider.get(),
            superexpressBetUCProvider.get(),
            superexpressAutobetUCProvider.get(),
            superexpressHistoryUCProvider.get(),
            superexpressInfoUCProvider.get(),
            scopesProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static TabletSuperexpressContextFragmentModule_ProvideViewModelFactory create(
      TabletSuperexpressContextFragmentModule module,
      Provider<TabletSuperexpressContextFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<ISuperexpressBetUC> superexpressBetUCProvider,
      Provider<ISuperexpressAutobetUC> superexpressAutobetUCProvider,
      Provider<ISuperexpressHistoryUC> superexpressHistoryUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new TabletSuperexpressContextFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        sessionWatcherProvider,
        restrictionUCProvider,
        superexpressBetUCProvider,
        superexpressAutobetUCProvider,
        superexpressHistoryUCProvider,
        superexpressInfoUCProvider,
        scopesProvider,
        schedulersProvider);
  }

  /** Proxies {@link TabletSuperexpressContextFragmentModule#provideViewModel(TabletSuperexpressContextFragment, ISessionController.Watcher, IRestrictionUC, ISuperexpressBetUC, ISuperexpressAutobetUC, ISuperexpressHistoryUC, ISuperexpressInfoUC, IScopesProvider, ISchedulerProvider)}. */
  public static ITabletSuperexpressContextViewModel proxyProvideViewModel(
      TabletSuperexpressContextFragmentModule instance,
      TabletSuperexpressContextFragment fragment,
      ISessionController.Watcher sessionWatcher,
      IRestrictionUC restrictionUC,
      ISuperexpressBetUC superexpressBetUC,
      ISuperexpressAutobetUC superexpressAutobetUC,
      ISuperexpressHistoryUC superexpressHistoryUC,
      ISuperexpressInfoUC superexpressInfoUC,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // For callers that hold resolved values instead of Providers. It applies the same null check
    // as get(), and the order of the values is fixed by the module method's signature.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            sessionWatcher,
            restrictionUC,
            superexpressBetUC,
            superexpressAutobetUC,
            superexpressHistoryUC,
            superexpressInfoUC,
            scopesProvider,
            schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
