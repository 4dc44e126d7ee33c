/*
 * Supplies an ITicketFormViewModel by resolving ten providers and passing their values, together
 * with a module instance held directly, to the module's provideViewModel method. get does the
 * resolving and delegates to the static proxyProvideViewModel, which can also be called with plain
 * values and rejects a null result. create and the constructor only store their arguments.
 */
package com.meldalor.tickets.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.tickets.ui.view.TicketFormFragment;
import com.meldalor.tickets.ui.viewmodel.ITicketFormViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TicketFormFragmentModule_ProvideViewModelFactory implements Factory<ITicketFormViewModel> {
  /**
   * Stored as an object rather than a Provider, because proxyProvideViewModel calls
   * provideViewModel on it directly; the same module instance serves every get call.
   */
  private final TicketFormFragmentModule module;

  private final Provider<TicketFormFragment> fragmentProvider;

  private final Provider<FonProvider> apiProvider;

  /**
   * Two providers share the CustomerSupportHandle type, one for general support and one for
   * withdrawals. They are told apart only by position, so swapping them in a constructor or create
   * call still compiles and silently crosses the handles.
   */
  private final Provider<CustomerSupportHandle> generalCustomerSupportHandleProvider;

  private final Provider<CustomerSupportHandle> withdrawalCustomerSupportHandleProvider;

  private final Provider<DepositHandle> depositHandleProvider;

  /**
   * The Boolean from this provider is unboxed to the boolean parameter of proxyProvideViewModel,
   * so a null value throws a NullPointerException before provideViewModel runs.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The four Scheduler providers (ui, io, computation and new) carry the same risk: they are
   * matched purely by parameter position.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketFormFragmentModule_ProvideViewModelFactory(TicketFormFragmentModule module,
      Provider<TicketFormFragment> fragmentProvider, Provider<FonProvider> apiProvider,
      Provider<CustomerSupportHandle> generalCustomerSupportHandleProvider,
      Provider<CustomerSupportHandle> withdrawalCustomerSupportHandleProvider,
      Provider<DepositHandle> depositHandleProvider, Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.apiProvider = apiProvider;
    this.generalCustomerSupportHandleProvider = generalCustomerSupportHandleProvider;
    this.withdrawalCustomerSupportHandleProvider = withdrawalCustomerSupportHandleProvider;
    this.depositHandleProvider = depositHandleProvider;
    this.isTabletProvider = isTabletProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Every call resolves all ten providers again and calls provideViewModel again. Nothing in this
   * class caches the result.
   */
  @Override
  public ITicketFormViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), apiProvider.get(), generalCustomerSupportHandleProvider.get(), withdrawalCustomerSupportHandleProvider.get(), depositHandleProvider.get(), isTabletProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static TicketFormFragmentModule_ProvideViewModelFactory create(
      TicketFormFragmentModule module, Provider<TicketFormFragment> fragmentProvider,
      Provider<FonProvider> apiProvider,
      Provider<CustomerSupportHandle> generalCustomerSupportHandleProvider,
      Provider<CustomerSupportHandle> withdrawalCustomerSupportHandleProvider,
      Provider<DepositHandle> depositHandleProvider, Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new TicketFormFragmentModule_ProvideViewModelFactory(module, fragmentProvider, apiProvider, generalCustomerSupportHandleProvider, withdrawalCustomerSupportHandleProvider, depositHandleProvider, isTabletProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * If provideViewModel returns null, checkNotNull throws a NullPointerException carrying the
   * message below, so callers never receive null from here.
   */
  public static ITicketFormViewModel proxyProvideViewModel(TicketFormFragmentModule instance,
      TicketFormFragment fragment, FonProvider api,
      CustomerSupportHandle generalCustomerSupportHandle,
      CustomerSupportHandle withdrawalCustomerSupportHandle, DepositHandle depositHandle,
      boolean isTablet, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, api, generalCustomerSupportHandle, withdrawalCustomerSupportHandle, depositHandle, isTablet, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
