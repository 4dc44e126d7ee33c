/*
 * Supplies an IPasswordResetFirstStepViewModel for Dagger by passing a
 * PasswordResetFirstStepFragment and four Scheduler values to the module's provideViewModule. The
 * constructor only stores the module and five Providers. get() asks each Provider in parameter
 * order on every call and keeps no result between calls. If the module returns null, Preconditions
 * throws a NullPointerException with the given message. The static proxy makes the same checked
 * call with arguments that are already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.PasswordResetFirstStepFragment;
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordResetFirstStepFragmentModule_ProvideViewModuleFactory implements Factory<IPasswordResetFirstStepViewModel> {
  private final PasswordResetFirstStepFragmentModule module;

  private final Provider<PasswordResetFirstStepFragment> fragmentProvider;

  /**
   * The ui, io, computation and new Scheduler Providers are all Provider<Scheduler>, so the
   * compiler cannot catch two of them being passed in swapped positions. Only argument position
   * decides which Scheduler reaches which view model parameter.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordResetFirstStepFragmentModule_ProvideViewModuleFactory(PasswordResetFirstStepFragmentModule module, Provider<PasswordResetFirstStepFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordResetFirstStepViewModel get() {
    // Resolution runs left to right: fragment first, then the ui, io, computation and new
    // Schedulers. The values are handed over unchanged in that order.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must follow the constructor's, and create performs no checks of its own.
   */
  public static PasswordResetFirstStepFragmentModule_ProvideViewModuleFactory create(PasswordResetFirstStepFragmentModule module, Provider<PasswordResetFirstStepFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PasswordResetFirstStepFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link PasswordResetFirstStepFragmentModule#provideViewModule(PasswordResetFirstStepFragment, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IPasswordResetFirstStepViewModel proxyProvideViewModule(PasswordResetFirstStepFragmentModule instance, PasswordResetFirstStepFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
