/*
 * Adapts the module's provideViewModel method to Dagger's Factory contract so the new-card-wallet
 * view model can be built on demand. Each get() call pulls one value from every stored Provider,
 * unboxes the tablet flag and passes everything to proxyProvideViewModel. proxyProvideViewModel
 * calls the module and rejects a null result. The static create method only forwards to the public
 * constructor, so either can be used to build the factory. Nothing is cached here, so every get()
 * returns whatever the module builds for that call.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC;
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.ui.view.newcardwallet.NewCardWalletFragment;
import com.meldalor.paymentsettings.ui.viewmodel.newcardwallet.INewCardWalletViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardWalletModule_ProvideViewModelFactory implements Factory<INewCardWalletViewModel> {
  private final NewCardWalletModule module;

  private final Provider<NewCardWalletFragment> fragmentProvider;

  private final Provider<INewCardWalletUC> newCardWalletUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IDepositSettingsRouter> routerProvider;

  /**
   * The tablet flag arrives boxed and get() unboxes it with booleanValue(), so a Provider that
   * yields null throws NullPointerException before the module is ever reached.
   */
  private final Provider<Boolean> isTabletProvider;

  public NewCardWalletModule_ProvideViewModelFactory(NewCardWalletModule module,
      Provider<NewCardWalletFragment> fragmentProvider,
      Provider<INewCardWalletUC> newCardWalletUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.newCardWalletUCProvider = newCardWalletUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.routerProvider = routerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public INewCardWalletViewModel get() {
    // Arguments are resolved left to right in parameter order, fragment first, and each Provider's
    // get() runs exactly once per call to this method.
    return proxyProvideViewModel(module, fragmentProvider.get(), newCardWalletUCProvider.get(), scopesProvider.get(), schedulersProvider.get(), routerProvider.get(), isTabletProvider.get().booleanValue());
  }

  public static NewCardWalletModule_ProvideViewModelFactory create(NewCardWalletModule module,
      Provider<NewCardWalletFragment> fragmentProvider,
      Provider<INewCardWalletUC> newCardWalletUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider, Provider<Boolean> isTabletProvider) {
    return new NewCardWalletModule_ProvideViewModelFactory(module, fragmentProvider, newCardWalletUCProvider, scopesProvider, schedulersProvider, routerProvider, isTabletProvider);
  }

  public static INewCardWalletViewModel proxyProvideViewModel(NewCardWalletModule instance,
      NewCardWalletFragment fragment, INewCardWalletUC newCardWalletUC,
      IScopesProvider scopesProvider, ISchedulerProvider schedulers, IDepositSettingsRouter router,
      boolean isTablet) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // code that calls proxyProvideViewModel directly, and not just through get(), never receives
    // null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, newCardWalletUC, scopesProvider, schedulers, router, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
