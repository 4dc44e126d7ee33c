/*
 * Supplies an IPinLockViewModel by passing a PinLockActivity, an IPinCodeProvider, a user
 * controller and four schedulers to PinLockActivityModule.providesPinLockViewModel. The
 * constructor and create store the module and the seven providers without reading any of them.
 * get() reads each provider in parameter order on every call and hands the values to the module.
 * proxyProvidesPinLockViewModel does the same for callers that already hold resolved instances. On
 * both paths, a null result from the module is rejected with a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.provider.contract.IPinCodeProvider;
import com.meldalor.pinsettings.ui.view.PinLockActivity;
import com.meldalor.ui.viewmodel.contract.IPinLockViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinLockActivityModule_ProvidesPinLockViewModelFactory implements Factory<IPinLockViewModel> {
  private final PinLockActivityModule module;

  /**
   * Supplies the PinLockActivity the view model is built for. Unlike the other factories in this
   * package, the first argument here is an activity rather than a fragment.
   */
  private final Provider<PinLockActivity> activityProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. A swap in the
   * constructor or in create still compiles but feeds the wrong scheduler to the view model.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PinLockActivityModule_ProvidesPinLockViewModelFactory(
      PinLockActivityModule module, Provider<PinLockActivity> activityProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Reads the activity, the pin-code provider, the user controller and the four schedulers in that
   * order on every call, and keeps nothing between calls. A null from the module throws
   * NullPointerException.
   */
  @Override
  public IPinLockViewModel get() {
    return Preconditions.checkNotNull(
        module.providesPinLockViewModel(
            activityProvider.get(), pinCodeProvider.get(), userControllerProvider.get(),
            uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PinLockActivityModule_ProvidesPinLockViewModelFactory create(
      PinLockActivityModule module, Provider<PinLockActivity> activityProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PinLockActivityModule_ProvidesPinLockViewModelFactory(
        module, activityProvider, pinCodeProvider, userControllerProvider, uiSchedulerProvider,
        ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPinLockViewModel proxyProvidesPinLockViewModel(
      PinLockActivityModule instance, PinLockActivity activity, IPinCodeProvider pinCodeProvider,
      IUserController userController, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.providesPinLockViewModel(
            activity, pinCodeProvider, userController, uiScheduler, ioScheduler, computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
