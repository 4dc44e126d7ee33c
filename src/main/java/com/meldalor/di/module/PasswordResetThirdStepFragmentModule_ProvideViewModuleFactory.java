/*
 * Supplies an IPasswordResetThirdStepViewModel for Dagger by passing a
 * PasswordResetThirdStepFragment and four Scheduler values to the module's provideViewModule. The
 * constructor only stores the module and five Providers. get() asks every Provider in parameter
 * order each time and passes the results straight through, keeping nothing. If the module returns
 * null, Preconditions throws a NullPointerException with the given message. The static proxy
 * performs the same checked call with arguments that are already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.PasswordResetThirdStepFragment;
import com.meldalor.ui.viewmodel.contract.IPasswordResetThirdStepViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordResetThirdStepFragmentModule_ProvideViewModuleFactory implements Factory<IPasswordResetThirdStepViewModel> {
  private final PasswordResetThirdStepFragmentModule module;

  private final Provider<PasswordResetThirdStepFragment> fragmentProvider;

  /**
   * These four Scheduler Providers share one type, so only their position distinguishes them.
   * Swapping any two in the constructor or in create would still compile and would hand the view
   * model the wrong Scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordResetThirdStepFragmentModule_ProvideViewModuleFactory(PasswordResetThirdStepFragmentModule module, Provider<PasswordResetThirdStepFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordResetThirdStepViewModel get() {
    // Values are fetched left to right: fragment, then the ui, io, computation and new Schedulers.
    // That order must match provideViewModule's parameter list.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must mirror the constructor's, since create forwards its inputs without
   * checking them.
   */
  public static PasswordResetThirdStepFragmentModule_ProvideViewModuleFactory create(PasswordResetThirdStepFragmentModule module, Provider<PasswordResetThirdStepFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PasswordResetThirdStepFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link PasswordResetThirdStepFragmentModule#provideViewModule(PasswordResetThirdStepFragment, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IPasswordResetThirdStepViewModel proxyProvideViewModule(PasswordResetThirdStepFragmentModule instance, PasswordResetThirdStepFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
