/*
 * Supplies an IPasswordRecoveryViewModel for Dagger by calling the module's provideViewModel with
 * a PasswordRecoveryFragment, a FonProvider and four Scheduler values. The constructor only stores
 * the module and six Providers. get() asks each Provider in parameter order and passes the results
 * straight through, keeping nothing between calls. A null view model from the module becomes a
 * NullPointerException with the stated message. The static proxy makes the same checked call with
 * arguments that are already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.PasswordRecoveryFragment;
import com.meldalor.ui.viewmodel.contract.IPasswordRecoveryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordRecoveryFragmentModule_ProvideViewModelFactory implements Factory<IPasswordRecoveryViewModel> {
  private final PasswordRecoveryFragmentModule module;

  private final Provider<PasswordRecoveryFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  /**
   * The four Scheduler Providers share one type, so only their position tells them apart. Swapping
   * two of them in the constructor or in create would still compile and would hand the wrong
   * Scheduler to the view model.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordRecoveryFragmentModule_ProvideViewModelFactory(PasswordRecoveryFragmentModule module, Provider<PasswordRecoveryFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordRecoveryViewModel get() {
    // Arguments are resolved left to right: fragment, FonProvider, then the ui, io, computation
    // and new Schedulers. They must line up one for one with provideViewModel's parameters.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), fonProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor's exactly, and create adds no checks of its own.
   */
  public static PasswordRecoveryFragmentModule_ProvideViewModelFactory create(PasswordRecoveryFragmentModule module, Provider<PasswordRecoveryFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PasswordRecoveryFragmentModule_ProvideViewModelFactory(module, fragmentProvider, fonProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link PasswordRecoveryFragmentModule#provideViewModel(PasswordRecoveryFragment, FonProvider, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IPasswordRecoveryViewModel proxyProvideViewModel(PasswordRecoveryFragmentModule instance, PasswordRecoveryFragment fragment, FonProvider provider, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, provider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
