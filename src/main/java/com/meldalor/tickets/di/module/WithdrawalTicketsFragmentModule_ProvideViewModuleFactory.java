/*
 * Supplies an ITicketsViewModel to Dagger by keeping one Provider for each argument of the
 * module's provideViewModule method. Each get() call resolves every provider, then hands the
 * values to the static proxyProvideViewModule. That method calls the module and refuses a null
 * result. The only state is the final references, which are set once in the constructor and shared
 * by every get() call.
 */
package com.meldalor.tickets.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment;
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalTicketsFragmentModule_ProvideViewModuleFactory implements Factory<ITicketsViewModel> {
  /**
   * Module instance whose provideViewModule builds the view model; it is the receiver of every
   * call made through this factory.
   */
  private final WithdrawalTicketsFragmentModule module;

  private final Provider<WithdrawalTicketsFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Both support-handle providers have the same type, so only their position tells them apart;
   * swapping them in the constructor, create or get would compile but pass the wrong handle.
   */
  private final Provider<CustomerSupportHandle> withdrawalSupportHandleProvider;

  private final Provider<CustomerSupportHandle> generalSupportHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public WithdrawalTicketsFragmentModule_ProvideViewModuleFactory(
      WithdrawalTicketsFragmentModule module,
      Provider<WithdrawalTicketsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.withdrawalSupportHandleProvider = withdrawalSupportHandleProvider;
    this.generalSupportHandleProvider = generalSupportHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ITicketsViewModel get() {
    // Providers are resolved again on every call, so whether a new view model comes back each time
    // depends on how the module and providers are scoped. The arguments are passed in the same
    // order as proxyProvideViewModule's parameters.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), withdrawalSupportHandleProvider.get(), generalSupportHandleProvider.get(), sessionWatcherProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get());
  }

  /**
   * Static entry point that takes the same arguments as the constructor and passes them through in
   * the same order.
   */
  public static WithdrawalTicketsFragmentModule_ProvideViewModuleFactory create(
      WithdrawalTicketsFragmentModule module,
      Provider<WithdrawalTicketsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new WithdrawalTicketsFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulerProvider, withdrawalSupportHandleProvider, generalSupportHandleProvider, sessionWatcherProvider, clockProvider, dateFormatFactoryProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can invoke the module method without
   * building a factory.
   */
  public static ITicketsViewModel proxyProvideViewModule(
      WithdrawalTicketsFragmentModule instance, WithdrawalTicketsFragment fragment,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      CustomerSupportHandle withdrawalSupportHandle, CustomerSupportHandle generalSupportHandle,
      ISessionController.Watcher sessionWatcher, IClock clock,
      DateFormatFactory dateFormatFactory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideViewModule returns null, so that method must always return a value.
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulerProvider, withdrawalSupportHandle, generalSupportHandle, sessionWatcher, clock, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
