/*
 * Builds an IPaymentViewModel for Dagger by resolving eleven dependencies from their providers and
 * passing them, with the PaymentModule instance, to the module's provideViewModel method. The
 * constructor and create only store the module and providers, so nothing is resolved until get()
 * runs. get() pulls every provider in argument order and hands the values to the static
 * proxyProvideViewModel, which calls the module and checks its result for null. The static proxy
 * can also be called directly with objects that are already resolved, bypassing the providers
 * entirely.
 */
package com.meldalor.payments.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.payments.ui.routing.IPaymentRouter;
import com.meldalor.payments.ui.util.IPaymentCommunicator;
import com.meldalor.payments.ui.util.IPaymentDataAccumulator;
import com.meldalor.payments.ui.view.PaymentFragment;
import com.meldalor.payments.ui.viewmodel.IPaymentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideViewModelFactory implements Factory<IPaymentViewModel> {
  private final PaymentModule module;

  /**
   * Providers are held instead of instances, so dependency resolution is deferred until get() and
   * repeated on every call to it.
   */
  private final Provider<PaymentFragment> fragmentProvider;

  private final Provider<IPaymentRouter> routerProvider;

  private final Provider<IPaymentDataAccumulator> dataAccumulatorProvider;

  private final Provider<IPaymentCommunicator> paymentCommunicatorProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Updater> verificationUpdaterProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Stores the module and the providers without calling any of them. A null argument is not
   * rejected here. It shows up only later, as a NullPointerException, when get() dereferences it.
   */
  public PaymentModule_ProvideViewModelFactory(PaymentModule module,
      Provider<PaymentFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentDataAccumulator> dataAccumulatorProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.dataAccumulatorProvider = dataAccumulatorProvider;
    this.paymentCommunicatorProvider = paymentCommunicatorProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationUpdaterProvider = verificationUpdaterProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPaymentViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is queried first and the
    // schedulers provider last. If any provider throws, the providers after it are not queried and
    // provideViewModel is never called. Each call to get() resolves all eleven providers again and
    // asks the module for a new view model.
    return proxyProvideViewModel(module, fragmentProvider.get(), routerProvider.get(), dataAccumulatorProvider.get(), paymentCommunicatorProvider.get(), profileWatcherProvider.get(), verificationWatcherProvider.get(), verificationUpdaterProvider.get(), sessionUpdaterProvider.get(), currencyFormatterProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Wiring code uses it to build the factory
   * from the module and the eleven providers.
   */
  public static PaymentModule_ProvideViewModelFactory create(PaymentModule module,
      Provider<PaymentFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IPaymentDataAccumulator> dataAccumulatorProvider,
      Provider<IPaymentCommunicator> paymentCommunicatorProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new PaymentModule_ProvideViewModelFactory(module, fragmentProvider, routerProvider, dataAccumulatorProvider, paymentCommunicatorProvider, profileWatcherProvider, verificationWatcherProvider, verificationUpdaterProvider, sessionUpdaterProvider, currencyFormatterProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers that hold plain objects can build the
   * view model without Provider wrappers. The values are forwarded to provideViewModel in the same
   * positional order as its parameters.
   */
  public static IPaymentViewModel proxyProvideViewModel(PaymentModule instance,
      PaymentFragment fragment, IPaymentRouter router, IPaymentDataAccumulator dataAccumulator,
      IPaymentCommunicator paymentCommunicator, IProfileController.Watcher profileWatcher,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Updater verificationUpdater, ISessionController.Updater sessionUpdater,
      CurrencyFormatter currencyFormatter, IScopesProvider scopes, ISchedulerProvider schedulers) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    // The graph therefore never receives a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, router, dataAccumulator, paymentCommunicator, profileWatcher, verificationWatcher, verificationUpdater, sessionUpdater, currencyFormatter, scopes, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
