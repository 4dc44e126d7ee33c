/*
 * Builds the IWithdrawalViewModel for a WithdrawalFragment by collecting thirteen dependencies
 * from their Providers and passing them to WithdrawalModule.provideViewModel. The dependencies are
 * the fragment itself, routing, payment data and communication helpers, the two withdrawal use
 * cases, a FonProvider, restriction and verification/session watchers, a tablet flag, a scopes
 * provider and schedulers. The static create only stores the Providers. get() resolves all of them
 * in a fixed order and delegates to the static proxy, which calls the module and rejects a null
 * view model. No instance is kept here, so each get() asks the module for a new result.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.payments.domain.usecase.IWithdrawalFacilitiesUC;
import com.meldalor.payments.domain.usecase.IWithdrawalFormUC;
import com.meldalor.payments.ui.routing.IPaymentRouter;
import com.meldalor.payments.ui.util.IPaymentCommunicator;
import com.meldalor.payments.ui.util.IPaymentDataAccumulator;
import com.meldalor.payments.ui.view.child.WithdrawalFragment;
import com.meldalor.payments.ui.viewmodel.child.IWithdrawalViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalModule_ProvideViewModelFactory implements Factory<IWithdrawalViewModel> {
  private final WithdrawalModule module;

  /**
   * The view model receives the concrete WithdrawalFragment, so this factory can only be used
   * where that fragment is bound in the graph.
   */
  private final Provider<WithdrawalFragment> fragmentProvider;

  private final Provider<IPaymentRouter> routerProvider;

  private final Provider<IPaymentDataAccumulator> dataAccumulatorProvider;

  private final Provider<IPaymentCommunicator> paymentCommunicatorProvider;

  /**
   * The spelling withdrawalFacilitieslUCProvider is used the same way in the constructor, create
   * and get(), so a rename has to change all of them together.
   */
  private final Provider<IWithdrawalFacilitiesUC> withdrawalFacilitieslUCProvider;

  private final Provider<IWithdrawalFormUC> withdrawalFormUCProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  /**
   * The verification watcher and the session watcher are nested Watcher types of their
   * controllers. They are passed through as they are, without any subscription made here.
   */
  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * This is a boxed Boolean, but the proxy takes a primitive boolean. If this Provider returns
   * null, the unboxing in get() throws a NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public WithdrawalModule_ProvideViewModelFactory(WithdrawalModule module,
      Provider<WithdrawalFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentDataAccumulator> dataAccumulatorProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IWithdrawalFacilitiesUC> withdrawalFacilitieslUCProvider,
      Provider<IWithdrawalFormUC> withdrawalFormUCProvider, Provider<FonProvider> fonProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<Boolean> isTabletProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.dataAccumulatorProvider = dataAccumulatorProvider;
    this.paymentCommunicatorProvider = paymentCommunicatorProvider;
    this.withdrawalFacilitieslUCProvider = withdrawalFacilitieslUCProvider;
    this.withdrawalFormUCProvider = withdrawalFormUCProvider;
    this.fonProvider = fonProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.isTabletProvider = isTabletProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IWithdrawalViewModel get() {
    // The argument order must match proxyProvideViewModel's parameter list exactly. Because
    // several arguments are interfaces of distinct types, a mismatch fails to compile, but the two
    // watcher types still need care. Every Provider is queried on each call.
    return proxyProvideViewModel(module, fragmentProvider.get(), routerProvider.get(), dataAccumulatorProvider.get(), paymentCommunicatorProvider.get(), withdrawalFacilitieslUCProvider.get(), withdrawalFormUCProvider.get(), fonProvider.get(), restrictionUCProvider.get(), verificationWatcherProvider.get(), sessionWatcherProvider.get(), isTabletProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Stores the module and Providers without resolving any of them, so construction triggers no
   * dependency creation.
   */
  public static WithdrawalModule_ProvideViewModelFactory create(WithdrawalModule module,
      Provider<WithdrawalFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentDataAccumulator> dataAccumulatorProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IWithdrawalFacilitiesUC> withdrawalFacilitieslUCProvider,
      Provider<IWithdrawalFormUC> withdrawalFormUCProvider, Provider<FonProvider> fonProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<Boolean> isTabletProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new WithdrawalModule_ProvideViewModelFactory(module, fragmentProvider, routerProvider, dataAccumulatorProvider, paymentCommunicatorProvider, withdrawalFacilitieslUCProvider, withdrawalFormUCProvider, fonProvider, restrictionUCProvider, verificationWatcherProvider, sessionWatcherProvider, isTabletProvider, scopesProvider, schedulersProvider);
  }

  public static IWithdrawalViewModel proxyProvideViewModel(WithdrawalModule instance,
      WithdrawalFragment fragment, IPaymentRouter router,
      IPaymentDataAccumulator dataAccumulator, IPaymentCommunicator paymentCommunicator,
      IWithdrawalFacilitiesUC withdrawalFacilitiesUC, IWithdrawalFormUC withdrawalFormUC,
      FonProvider fonProvider, IRestrictionUC restrictionUC,
      IVerificationController.Watcher verificationWatcher,
      ISessionController.Watcher sessionWatcher, boolean isTablet, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // The provides method is not @Nullable, so a null view model is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, router, dataAccumulator, paymentCommunicator, withdrawalFacilitiesUC, withdrawalFormUC, fonProvider, restrictionUC, verificationWatcher, sessionWatcher, isTablet, scopesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
