/*
 * Supplies an IPhoneChangeStepOneViewModel by passing a PhoneChangeStepOneFragment, an AuthHandle
 * and four schedulers to PhoneChangeStepOneModule.provideViewModule. The constructor and create
 * keep the module and the six providers without reading them. get() draws one value from each
 * provider, in parameter order, and calls the module. proxyProvideViewModule calls the module with
 * instances the caller already holds. Either path throws NullPointerException with the fixed
 * message when the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.AuthHandle;
import com.meldalor.ui.view.fragment.PhoneChangeStepOneFragment;
import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhoneChangeStepOneModule_ProvideViewModuleFactory implements Factory<IPhoneChangeStepOneViewModel> {
  private final PhoneChangeStepOneModule module;

  private final Provider<PhoneChangeStepOneFragment> fragmentProvider;

  /**
   * The AuthHandle is fetched from this provider on each get(), so the view model receives
   * whatever instance the provider returns at that moment.
   */
  private final Provider<AuthHandle> authHandleProvider;

  /**
   * The four Scheduler providers are told apart only by position. Passing them in a different
   * order to the constructor or to create compiles fine but hands the view model the wrong
   * schedulers.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PhoneChangeStepOneModule_ProvideViewModuleFactory(
      PhoneChangeStepOneModule module, Provider<PhoneChangeStepOneFragment> fragmentProvider,
      Provider<AuthHandle> authHandleProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.authHandleProvider = authHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPhoneChangeStepOneViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModule(
            fragmentProvider.get(), authHandleProvider.get(), uiSchedulerProvider.get(),
            ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneChangeStepOneModule_ProvideViewModuleFactory create(
      PhoneChangeStepOneModule module, Provider<PhoneChangeStepOneFragment> fragmentProvider,
      Provider<AuthHandle> authHandleProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PhoneChangeStepOneModule_ProvideViewModuleFactory(
        module, fragmentProvider, authHandleProvider, uiSchedulerProvider, ioSchedulerProvider,
        computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Bypasses the stored providers, so the arguments must already be in the module's order:
   * fragment, auth handle, then the ui, io, computation and new schedulers.
   */
  public static IPhoneChangeStepOneViewModel proxyProvideViewModule(
      PhoneChangeStepOneModule instance, PhoneChangeStepOneFragment fragment,
      AuthHandle authHandle, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(
            fragment, authHandle, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
