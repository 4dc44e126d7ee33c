/*
 * Builds an IDepositViewModel for Dagger from the DepositModule and twelve providers. These cover
 * the FonProvider, the DepositFragment, routing, the deposit facilities and form use cases,
 * restriction checks, the promo data source, the verification watcher, a tablet flag, scopes and
 * schedulers. The constructor and create only store these providers. get() resolves them all in
 * argument order and passes the values to the static proxy, which calls provideViewModel and
 * rejects a null result. The proxy can also be called directly with resolved objects.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.payments.domain.repository.IDepositPromoBackOfficeDataSource;
import com.meldalor.payments.domain.usecase.IDepositFacilitiesUC;
import com.meldalor.payments.domain.usecase.IDepositFormUC;
import com.meldalor.payments.ui.routing.IPaymentRouter;
import com.meldalor.payments.ui.util.IPaymentCommunicator;
import com.meldalor.payments.ui.view.child.DepositFragment;
import com.meldalor.payments.ui.viewmodel.child.IDepositViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositModule_ProvideViewModelFactory implements Factory<IDepositViewModel> {
  private final DepositModule module;

  private final Provider<FonProvider> fonProvider;

  private final Provider<DepositFragment> fragmentProvider;

  private final Provider<IPaymentRouter> routerProvider;

  private final Provider<IPaymentCommunicator> paymentCommunicatorProvider;

  private final Provider<IDepositFacilitiesUC> depositFacilitiesUCProvider;

  private final Provider<IDepositFormUC> depositFormUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IDepositPromoBackOfficeDataSource> depositPromoDataSourceProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  /**
   * Holds a boxed Boolean. get() passes it into the primitive boolean parameter of
   * proxyProvideViewModel, so a provider that returns null causes a NullPointerException on
   * unboxing before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public DepositModule_ProvideViewModelFactory(DepositModule module,
      Provider<FonProvider> fonProvider, Provider<DepositFragment> fragmentProvider,
      Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IDepositFacilitiesUC> depositFacilitiesUCProvider,
      Provider<IDepositFormUC> depositFormUCProvider, Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IDepositPromoBackOfficeDataSource> depositPromoDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<Boolean> isTabletProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    // Only stores its arguments. None of the providers is queried and nothing is validated until
    // get() runs.
    this.module = module;
    this.fonProvider = fonProvider;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.paymentCommunicatorProvider = paymentCommunicatorProvider;
    this.depositFacilitiesUCProvider = depositFacilitiesUCProvider;
    this.depositFormUCProvider = depositFormUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.depositPromoDataSourceProvider = depositPromoDataSourceProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.isTabletProvider = isTabletProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IDepositViewModel get() {
    // Arguments are evaluated left to right, from the FonProvider first to the schedulers last. If
    // any provider throws, the providers after it are skipped and provideViewModel is not reached.
    // Each call to get() resolves all twelve providers again and asks the module for a new view
    // model.
    return proxyProvideViewModel(module, fonProvider.get(), fragmentProvider.get(), routerProvider.get(), paymentCommunicatorProvider.get(), depositFacilitiesUCProvider.get(), depositFormUCProvider.get(), restrictionUCProvider.get(), depositPromoDataSourceProvider.get(), verificationWatcherProvider.get(), isTabletProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The wiring code uses it to assemble this
   * factory from the module and its twelve providers.
   */
  public static DepositModule_ProvideViewModelFactory create(DepositModule module,
      Provider<FonProvider> fonProvider, Provider<DepositFragment> fragmentProvider,
      Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IDepositFacilitiesUC> depositFacilitiesUCProvider,
      Provider<IDepositFormUC> depositFormUCProvider, Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IDepositPromoBackOfficeDataSource> depositPromoDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<Boolean> isTabletProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new DepositModule_ProvideViewModelFactory(module, fonProvider, fragmentProvider, routerProvider, paymentCommunicatorProvider, depositFacilitiesUCProvider, depositFormUCProvider, restrictionUCProvider, depositPromoDataSourceProvider, verificationWatcherProvider, isTabletProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Accepts dependencies that are already resolved, with the tablet flag as a primitive. The
   * values are forwarded positionally to the module's provideViewModel, so their order must match
   * that method's parameters.
   */
  public static IDepositViewModel proxyProvideViewModel(DepositModule instance, FonProvider fon,
      DepositFragment fragment, IPaymentRouter router, IPaymentCommunicator paymentCommunicator,
      IDepositFacilitiesUC depositFacilitiesUC, IDepositFormUC depositFormUC,
      IRestrictionUC restrictionUC, IDepositPromoBackOfficeDataSource depositPromoDataSource,
      IVerificationController.Watcher verificationWatcher, boolean isTablet, IScopesProvider scopes,
      ISchedulerProvider schedulers) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null view model never reaches the graph.
    return Preconditions.checkNotNull(instance.provideViewModel(fon, fragment, router, paymentCommunicator, depositFacilitiesUC, depositFormUC, restrictionUC, depositPromoDataSource, verificationWatcher, isTablet, scopes, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
