/*
 * Supplies an IVerificationMethodViewModel by handing a VerificationMethodFragment, an
 * IUserController and four schedulers to VerificationMethodModule.provideViewModel. get resolves
 * the six held providers in parameter order and refuses a null result. create builds the factory,
 * and proxyProvideViewModel makes the same checked call on values already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.ui.view.fragment.VerificationMethodFragment;
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Nothing is cached, so each get call invokes provideViewModel again and returns whatever it
 * yields that time.
 */
public final class VerificationMethodModule_ProvideViewModelFactory implements Factory<IVerificationMethodViewModel> {
  private final VerificationMethodModule module;

  private final Provider<VerificationMethodFragment> fragmentProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * The four scheduler providers share the type Provider<Scheduler>, so only argument position
   * separates the ui, io, computation and new schedulers; reordering them compiles but mixes them
   * up.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public VerificationMethodModule_ProvideViewModelFactory(
      VerificationMethodModule module,
      Provider<VerificationMethodFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Stored without checks; a null module or provider fails only when get is called.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IVerificationMethodViewModel get() {
    // Values are resolved left to right, fragment first, and checkNotNull throws
    // NullPointerException with the message below if provideViewModel returns null.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            userControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationMethodModule_ProvideViewModelFactory create(
      VerificationMethodModule module,
      Provider<VerificationMethodFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new VerificationMethodModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        userControllerProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Needs no providers; the caller supplies the module instance and every value, and the result is
   * null-checked just as in get.
   */
  public static IVerificationMethodViewModel proxyProvideViewModel(
      VerificationMethodModule instance,
      VerificationMethodFragment fragment,
      IUserController userController,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            userController,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
