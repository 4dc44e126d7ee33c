/*
 * Supplies an IPasswordResetSecondStepViewModel for Dagger by passing a CodeConfirmationFragment
 * and four Scheduler values to the module's provideViewModule. The constructor only stores the
 * module and five Providers. get() queries every Provider in parameter order on each call and does
 * not cache the view model. A null result from the module becomes a NullPointerException with the
 * stated message. The static proxy runs the same checked call with values passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.CodeConfirmationFragment;
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordResetSecondStepFragmentModule_ProvideViewModuleFactory implements Factory<IPasswordResetSecondStepViewModel> {
  private final PasswordResetSecondStepFragmentModule module;

  /**
   * The fragment bound here is a CodeConfirmationFragment, so that is the type the module's
   * provideViewModule receives.
   */
  private final Provider<CodeConfirmationFragment> fragmentProvider;

  /**
   * All four Scheduler Providers have the same type, so only their order separates them. Swapping
   * two of them would compile and would give the view model the wrong Scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordResetSecondStepFragmentModule_ProvideViewModuleFactory(PasswordResetSecondStepFragmentModule module, Provider<CodeConfirmationFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordResetSecondStepViewModel get() {
    // Arguments are evaluated left to right: fragment, then the ui, io, computation and new
    // Schedulers. They must stay aligned with provideViewModule's parameters.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its inputs in a new factory; nothing is resolved until get() runs.
   */
  public static PasswordResetSecondStepFragmentModule_ProvideViewModuleFactory create(PasswordResetSecondStepFragmentModule module, Provider<CodeConfirmationFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PasswordResetSecondStepFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link PasswordResetSecondStepFragmentModule#provideViewModule(CodeConfirmationFragment, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IPasswordResetSecondStepViewModel proxyProvideViewModule(PasswordResetSecondStepFragmentModule instance, CodeConfirmationFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
