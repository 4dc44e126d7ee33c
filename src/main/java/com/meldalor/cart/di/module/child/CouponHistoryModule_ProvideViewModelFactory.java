/*
 * Produces the ICouponHistoryViewModel for the coupon history screen. It hands five values to
 * CouponHistoryModule.provideViewModel: the CouponHistoryFragment, the coupon history and coupon
 * subscription use cases, the scheduler provider and the scopes provider. Each get() pulls fresh
 * values from the stored Providers and routes them through a static proxy. The proxy rejects a
 * null view model. Construction only stores the Providers, so no dependency is touched until a
 * view model is requested.
 */
package com.meldalor.cart.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.cart.ui.view.child.CouponHistoryFragment;
import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponHistoryModule_ProvideViewModelFactory implements Factory<ICouponHistoryViewModel> {
  private final CouponHistoryModule module;

  /**
   * Ties the view model to its CouponHistoryFragment; it is resolved on each get() like every
   * other input.
   */
  private final Provider<CouponHistoryFragment> fragmentProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public CouponHistoryModule_ProvideViewModelFactory(CouponHistoryModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ICouponHistoryViewModel get() {
    // Here the scopes provider is passed last, unlike in the cart factory, so argument order must
    // follow this module's provideViewModel signature and not the cart one.
    return proxyProvideViewModel(module, fragmentProvider.get(), couponHistoryUCProvider.get(), couponSubscriptionUCProvider.get(), schedulersProvider.get(), scopesProvider.get());
  }

  public static CouponHistoryModule_ProvideViewModelFactory create(CouponHistoryModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider) {
    // Equivalent to calling the constructor with the same arguments in the same order.
    return new CouponHistoryModule_ProvideViewModelFactory(module, fragmentProvider, couponHistoryUCProvider, couponSubscriptionUCProvider, schedulersProvider, scopesProvider);
  }

  public static ICouponHistoryViewModel proxyProvideViewModel(CouponHistoryModule instance,
      CouponHistoryFragment fragment, ICouponHistoryUC couponHistoryUC,
      ICouponSubscriptionUC couponSubscriptionUC, ISchedulerProvider schedulers,
      IScopesProvider scopesProvider) {
    // Fails fast with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, couponHistoryUC, couponSubscriptionUC, schedulers, scopesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
