/*
 * Builds the ICouponHistoryViewModel for a SingleCouponHistoryFragment by resolving the fragment,
 * both use cases, a scheduler provider and an IScopesProvider, then handing them to
 * SingleCouponHistoryModule.provideViewModel. The ICouponHistoryUC and ICouponSubscriptionUC
 * inputs are the types yielded by the coupon-history and coupon-subscription factories, so this
 * factory sits at the end of the chain they feed. As in those factories, the constructor and
 * create store references, get() resolves them, and the proxy method calls the module and rejects
 * null.
 */
package com.meldalor.history.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.history.ui.view.SingleCouponHistoryFragment;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleCouponHistoryModule_ProvideViewModelFactory implements Factory<ICouponHistoryViewModel> {
  private final SingleCouponHistoryModule module;

  /**
   * The fragment is itself resolved through a Provider, so get() receives whatever fragment
   * instance that provider returns at the moment of the call.
   */
  private final Provider<SingleCouponHistoryFragment> fragmentProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public SingleCouponHistoryModule_ProvideViewModelFactory(SingleCouponHistoryModule module,
      Provider<SingleCouponHistoryFragment> fragmentProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ICouponHistoryViewModel get() {
    // Every call resolves all five providers and reruns provideViewModel; this factory keeps no
    // view model between calls.
    return proxyProvideViewModel(module, fragmentProvider.get(), couponHistoryUCProvider.get(), couponSubscriptionUCProvider.get(), schedulersProvider.get(), scopesProvider.get());
  }

  public static SingleCouponHistoryModule_ProvideViewModelFactory create(
      SingleCouponHistoryModule module, Provider<SingleCouponHistoryFragment> fragmentProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider) {
    return new SingleCouponHistoryModule_ProvideViewModelFactory(module, fragmentProvider, couponHistoryUCProvider, couponSubscriptionUCProvider, schedulersProvider, scopesProvider);
  }

  public static ICouponHistoryViewModel proxyProvideViewModel(SingleCouponHistoryModule instance,
      SingleCouponHistoryFragment fragment, ICouponHistoryUC couponHistoryUC,
      ICouponSubscriptionUC couponSubscriptionUC, ISchedulerProvider schedulers,
      IScopesProvider scopes) {
    // checkNotNull turns a null view model into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, couponHistoryUC, couponSubscriptionUC, schedulers, scopes), "Cannot return null from a non-@Nullable @Provides method");
  }
}
