/*
 * Dagger Factory that builds an IPromoViewModel by calling PromoModule.provideViewModel with five
 * resolved dependencies. get resolves the fragment, content handle, router, scopes provider and
 * scheduler provider, then hands them to the static proxy, which calls the module and rejects a
 * null result. get keeps nothing between calls, so every call reaches provideViewModel again.
 */
package com.meldalor.promo.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.promo.ui.view.PromoFragment;
import com.meldalor.promo.ui.viewmodel.IPromoViewModel;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoModule_ProvideViewModelFactory implements Factory<IPromoViewModel> {
  /**
   * Held directly, not through a Provider, because provideViewModel is an instance method on this
   * module.
   */
  private final PromoModule module;

  private final Provider<PromoFragment> fragmentProvider;

  private final Provider<ContentHandle> contentHandleProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public PromoModule_ProvideViewModelFactory(
      PromoModule module,
      Provider<PromoFragment> fragmentProvider,
      Provider<ContentHandle> contentHandleProvider,
      Provider<IRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.contentHandleProvider = contentHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPromoViewModel get() {
    // Arguments are resolved in declaration order before the module is called.
    return proxyProvideViewModel(module, fragmentProvider.get(), contentHandleProvider.get(), routerProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static PromoModule_ProvideViewModelFactory create(
      PromoModule module,
      Provider<PromoFragment> fragmentProvider,
      Provider<ContentHandle> contentHandleProvider,
      Provider<IRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new PromoModule_ProvideViewModelFactory(module, fragmentProvider, contentHandleProvider, routerProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Static entry point; with a null return, Preconditions.checkNotNull throws a
   * NullPointerException carrying the message below.
   */
  public static IPromoViewModel proxyProvideViewModel(PromoModule instance,
      PromoFragment fragment, ContentHandle contentHandle, IRouter router,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, contentHandle, router, scopesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
