/*
 * Supplies an IUserInfoBaseProcessViewModel by passing a PhoneChangeFragment, a FonProvider, a
 * user controller and four schedulers to PhoneChangeModule.provideRemoteViewModel. Building the
 * factory through the constructor or create only stores the module and the seven providers. get()
 * reads each provider once per call, in parameter order, and forwards the values.
 * proxyProvideRemoteViewModel does the same with instances that are already resolved. On both
 * paths, a null return from the module becomes a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.PhoneChangeFragment;
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhoneChangeModule_ProvideRemoteViewModelFactory implements Factory<IUserInfoBaseProcessViewModel> {
  private final PhoneChangeModule module;

  private final Provider<PhoneChangeFragment> fragmentProvider;

  /**
   * Although its name drops the word, this field holds a Provider of FonProvider. get() calls
   * fonProvider.get() to obtain the FonProvider instance that is passed to the module.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * These four fields share the Scheduler type, so only their position distinguishes them. Mixing
   * up their order in the constructor, in create or in the module call compiles without complaint.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PhoneChangeModule_ProvideRemoteViewModelFactory(
      PhoneChangeModule module, Provider<PhoneChangeFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * No view model is cached here, so every call reads all seven providers again and builds through
   * the module again. A provider that throws aborts the call before the module is reached.
   */
  @Override
  public IUserInfoBaseProcessViewModel get() {
    return Preconditions.checkNotNull(
        module.provideRemoteViewModel(fragmentProvider.get(), fonProvider.get(), userControllerProvider.get(),
            uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneChangeModule_ProvideRemoteViewModelFactory create(
      PhoneChangeModule module, Provider<PhoneChangeFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PhoneChangeModule_ProvideRemoteViewModelFactory(
        module, fragmentProvider, fonProvider, userControllerProvider,
        uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IUserInfoBaseProcessViewModel proxyProvideRemoteViewModel(
      PhoneChangeModule instance, PhoneChangeFragment fragment, FonProvider fonProvider,
      IUserController userController, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideRemoteViewModel(fragment, fonProvider, userController, uiScheduler, ioScheduler,
            computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
