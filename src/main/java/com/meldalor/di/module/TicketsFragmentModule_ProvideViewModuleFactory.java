/*
 * Supplies an ITicketsViewModel by passing resolved dependencies to
 * TicketsFragmentModule.provideViewModule. The factory keeps the module and eight providers; each
 * get call pulls one value from every provider, in the order of provideViewModule's parameters,
 * and refuses a null result. create builds the factory from the same arguments.
 * proxyProvideViewModule makes the identical null-checked call on values the caller has already
 * resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.ui.view.fragment.TicketsFragment;
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get call reaches provideViewModule afresh, so a second call gets whatever the module
 * returns at that moment, not a stored view model.
 */
public final class TicketsFragmentModule_ProvideViewModuleFactory implements Factory<ITicketsViewModel> {
  private final TicketsFragmentModule module;

  private final Provider<TicketsFragment> fragmentProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Both support-handle providers have the type Provider<CustomerSupportHandle>, so the withdrawal
   * and general handles are kept apart only by argument position; swapping them in the constructor
   * or in create compiles and silently passes each handle where the other belongs.
   */
  private final Provider<CustomerSupportHandle> withdrawalSupportHandleProvider;

  private final Provider<CustomerSupportHandle> generalSupportHandleProvider;

  /**
   * The four scheduler providers likewise share a type and rely solely on their order to reach the
   * right parameter of provideViewModule.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketsFragmentModule_ProvideViewModuleFactory(
      TicketsFragmentModule module,
      Provider<TicketsFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.withdrawalSupportHandleProvider = withdrawalSupportHandleProvider;
    this.generalSupportHandleProvider = generalSupportHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITicketsViewModel get() {
    // Arguments are resolved left to right, fragment first; if provideViewModule returns null,
    // checkNotNull throws NullPointerException with the message below rather than letting null
    // into the graph.
    return Preconditions.checkNotNull(
        module.provideViewModule(
            fragmentProvider.get(),
            userControllerProvider.get(),
            withdrawalSupportHandleProvider.get(),
            generalSupportHandleProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketsFragmentModule_ProvideViewModuleFactory create(
      TicketsFragmentModule module,
      Provider<TicketsFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TicketsFragmentModule_ProvideViewModuleFactory(
        module,
        fragmentProvider,
        userControllerProvider,
        withdrawalSupportHandleProvider,
        generalSupportHandleProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Here userControllerProvider holds a resolved IUserController rather than a provider, despite
   * its name; no provider lookups happen, and the result gets the same null check as in get.
   */
  public static ITicketsViewModel proxyProvideViewModule(
      TicketsFragmentModule instance,
      TicketsFragment fragment,
      IUserController userControllerProvider,
      CustomerSupportHandle withdrawalSupportHandle,
      CustomerSupportHandle generalSupportHandle,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(
            fragment,
            userControllerProvider,
            withdrawalSupportHandle,
            generalSupportHandle,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
