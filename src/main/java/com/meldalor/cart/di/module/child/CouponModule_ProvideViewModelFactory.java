/*
 * Produces the ICouponViewModel for the coupon screen by feeding CouponModule.provideViewModel
 * twelve values. These are the CouponFragment, the coupon, bet settings, event subscription and
 * coupon subscription use cases, the session watcher, the scopes provider, the restriction agent
 * and four RxJava Schedulers. The constructor, create and the proxy method all take these values
 * in one fixed order. get() resolves each Provider at call time, and the proxy throws if the
 * module returns null.
 */
package com.meldalor.cart.di.module.child;

import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.cart.ui.view.child.CouponFragment;
import com.meldalor.cart.ui.viewmodel.child.ICouponViewModel;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CouponModule_ProvideViewModelFactory implements Factory<ICouponViewModel> {
  private final CouponModule module;

  private final Provider<CouponFragment> fragmentProvider;

  private final Provider<ICouponUC> couponUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  /**
   * The session watcher lets the view model react to session state; it is an inner Watcher type of
   * ISessionController, not the controller itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * The restriction agent is passed through unchanged to the module method, like the use cases
   * before it.
   */
  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  /**
   * The four Scheduler providers share one type, so the compiler cannot catch a swap between them.
   * Only their position keeps them apart: UI, IO, computation, then new. The constructor, create,
   * get and the proxy must all keep this order.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * The second Scheduler parameter, the IO one, in every signature of this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * The third Scheduler parameter, the computation one; the name is the only thing that
   * distinguishes it from the others.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The fourth and last Scheduler parameter; reordering it relative to the other three would
   * silently give the view model the wrong scheduler.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public CouponModule_ProvideViewModelFactory(CouponModule module,
      Provider<CouponFragment> fragmentProvider,
      Provider<ICouponUC> couponUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.couponUCProvider = couponUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.scopesProvider = scopesProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ICouponViewModel get() {
    // All twelve values are fetched on every call, in declaration order, so each request sees
    // whatever the Providers return at that moment.
    return proxyProvideViewModel(module, fragmentProvider.get(), couponUCProvider.get(), betSettingsUCProvider.get(), eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), sessionWatcherProvider.get(), scopesProvider.get(), restrictionAgentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static CouponModule_ProvideViewModelFactory create(CouponModule module,
      Provider<CouponFragment> fragmentProvider,
      Provider<ICouponUC> couponUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Same argument order as the constructor; with four Scheduler arguments, a reordering here
    // would still compile.
    return new CouponModule_ProvideViewModelFactory(module, fragmentProvider, couponUCProvider, betSettingsUCProvider, eventSubscriptionUCProvider, couponSubscriptionUCProvider, sessionWatcherProvider, scopesProvider, restrictionAgentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ICouponViewModel proxyProvideViewModel(CouponModule instance,
      CouponFragment fragment, ICouponUC couponUC, IBetSettingsUC betSettingsUC,
      IEventSubscriptionUC eventSubscriptionUC, ICouponSubscriptionUC couponSubscriptionUC,
      ISessionController.Watcher sessionWatcher, IScopesProvider scopesProvider,
      IRestrictionAgent restrictionAgent, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Forwards every argument positionally to the module method, then rejects a null result with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, couponUC, betSettingsUC, eventSubscriptionUC, couponSubscriptionUC, sessionWatcher, scopesProvider, restrictionAgent, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
