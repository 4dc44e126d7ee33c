/*
 * Builds the tablet top view model from the fragment, the top, compound bet, bet settings and
 * banners use cases, a scopes provider, a scheduler provider, the app features and four separate
 * schedulers. The factory holds one provider per dependency and resolves all twelve each time
 * get() is called. It then passes them through the static proxy to the module's provides method,
 * which must not return null. Nothing is cached here, so every get() call asks the module again
 * with freshly resolved dependencies.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.loyalty.domain.usecase.IBannersUC;
import com.meldalor.top.domain.usecase.ITopUC;
import com.meldalor.top.tablet.ui.view.TabletTopFragment;
import com.meldalor.top.tablet.ui.viewmodel.ITabletTopViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletTopModule_ProvideTopViewModelFactory implements Factory<ITabletTopViewModel> {
  private final TabletTopModule module;

  private final Provider<TabletTopFragment> fragmentProvider;

  private final Provider<ITopUC> topUCProvider;

  private final Provider<ICompoundBetUC> compoundBetUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IBannersUC> bannersUCProvider;

  /**
   * A Provider of IScopesProvider, the type that TabletTopModule_ProvideScopesProviderFactory
   * hands out from the same module.
   */
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Distinct from the four Scheduler providers below: this one yields an ISchedulerProvider
   * object, while those yield individual Scheduler values.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The four Scheduler providers share one type, so only argument position keeps them apart in the
   * constructor, create() and the proxy; a swap compiles but gives the view model the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TabletTopModule_ProvideTopViewModelFactory(TabletTopModule module,
      Provider<TabletTopFragment> fragmentProvider, Provider<ITopUC> topUCProvider,
      Provider<ICompoundBetUC> compoundBetUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider, Provider<IBannersUC> bannersUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.topUCProvider = topUCProvider;
    this.compoundBetUCProvider = compoundBetUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.bannersUCProvider = bannersUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITabletTopViewModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved first and the new
    // scheduler last; a provider that throws stops the build before the module is called.
    return proxyProvideTopViewModel(module, fragmentProvider.get(), topUCProvider.get(), compoundBetUCProvider.get(), betSettingsUCProvider.get(), bannersUCProvider.get(), scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static TabletTopModule_ProvideTopViewModelFactory create(TabletTopModule module,
      Provider<TabletTopFragment> fragmentProvider, Provider<ITopUC> topUCProvider,
      Provider<ICompoundBetUC> compoundBetUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider, Provider<IBannersUC> bannersUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new TabletTopModule_ProvideTopViewModelFactory(module, fragmentProvider, topUCProvider, compoundBetUCProvider, betSettingsUCProvider, bannersUCProvider, scopesProvider, schedulersProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ITabletTopViewModel proxyProvideTopViewModel(TabletTopModule instance,
      TabletTopFragment fragment, ITopUC topUC, ICompoundBetUC compoundBetUC,
      IBetSettingsUC betSettingsUC, IBannersUC bannersUC, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, AppFeatures appFeatures,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Passes its twelve dependency parameters straight to the module in the same order, so it can
    // be called directly with already-resolved values; a null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopViewModel(fragment, topUC, compoundBetUC, betSettingsUC, bannersUC, scopesProvider, schedulersProvider, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
