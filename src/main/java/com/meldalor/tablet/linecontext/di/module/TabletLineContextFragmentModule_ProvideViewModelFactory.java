/*
 * Supplies an ITabletLineContextViewModel to Dagger's graph by delegating to
 * TabletLineContextFragmentModule.provideViewModel. The constructor, or the static create, stores
 * the module and one Provider for each of the eleven dependencies. Each get() pulls a value from
 * every provider and passes them through proxyProvideViewModel, which calls the module and rejects
 * a null result. Nothing is cached here, so whether repeated get() calls yield the same view model
 * depends on the providers and the module.
 */
package com.meldalor.tablet.linecontext.di.module;

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;
import com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment;
import com.meldalor.tablet.linecontext.ui.viewmodel.ITabletLineContextViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletLineContextFragmentModule_ProvideViewModelFactory implements Factory<ITabletLineContextViewModel> {
  private final TabletLineContextFragmentModule module;

  private final Provider<TabletLineContextFragment> fragmentProvider;

  private final Provider<ICompoundBetUC> compoundBetUCProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * The four Scheduler providers share one type, so only their position in the constructor, create
   * and the module call tells them apart; swapping two would still compile but hand the wrong
   * scheduler to the view model.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public TabletLineContextFragmentModule_ProvideViewModelFactory(
      TabletLineContextFragmentModule module, Provider<TabletLineContextFragment> fragmentProvider,
      Provider<ICompoundBetUC> compoundBetUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IScopesProvider> scopesProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.compoundBetUCProvider = compoundBetUCProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.scopesProvider = scopesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITabletLineContextViewModel get() {
    // Every provider is queried on each call, left to right in argument order, and the values go
    // straight into the module method through the static helper.
    return proxyProvideViewModel(module, fragmentProvider.get(), compoundBetUCProvider.get(), couponHistoryUCProvider.get(), eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), restrictionUCProvider.get(), scopesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks or defaults.
   */
  public static TabletLineContextFragmentModule_ProvideViewModelFactory create(
      TabletLineContextFragmentModule module, Provider<TabletLineContextFragment> fragmentProvider,
      Provider<ICompoundBetUC> compoundBetUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IScopesProvider> scopesProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new TabletLineContextFragmentModule_ProvideViewModelFactory(module, fragmentProvider, compoundBetUCProvider, couponHistoryUCProvider, eventSubscriptionUCProvider, couponSubscriptionUCProvider, restrictionUCProvider, scopesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can invoke the module method without
   * building a factory.
   */
  public static ITabletLineContextViewModel proxyProvideViewModel(
      TabletLineContextFragmentModule instance, TabletLineContextFragment fragment,
      ICompoundBetUC compoundBetUC, ICouponHistoryUC couponHistoryUC,
      IEventSubscriptionUC eventSubscriptionUC, ICouponSubscriptionUC couponSubscriptionUC,
      IRestrictionUC restrictionUC, IScopesProvider scopesProvider, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of letting null reach the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, compoundBetUC, couponHistoryUC, eventSubscriptionUC, couponSubscriptionUC, restrictionUC, scopesProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
