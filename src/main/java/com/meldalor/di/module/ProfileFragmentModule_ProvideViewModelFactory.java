/*
 * Supplies an IProfileViewModel by resolving a fragment provider and four scheduler providers and
 * passing the results to ProfileFragmentModule.provideViewModel. The constructor and create store
 * the module and providers without resolving anything. get does the resolution on each call and
 * throws instead of returning a null view model. proxyProvideViewModel offers the same module call
 * and check for values that are already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.ProfileFragment;
import com.meldalor.ui.viewmodel.contract.IProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvideViewModelFactory
    implements Factory<IProfileViewModel> {
  private final ProfileFragmentModule module;

  private final Provider<ProfileFragment> fragmentProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position, so their
   * order must match provideViewModel.
   */
  public ProfileFragmentModule_ProvideViewModelFactory(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves all five providers again on every call, left to right, and invokes the module once. A
   * second call therefore asks the module for a second view model.
   */
  @Override
  public IProfileViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; null providers are not rejected here and fail only when get runs.
   */
  public static ProfileFragmentModule_ProvideViewModelFactory create(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ProfileFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Direct module call for callers holding concrete values. It has the same non-null rule as get.
   */
  public static IProfileViewModel proxyProvideViewModel(
      ProfileFragmentModule instance,
      ProfileFragment fragment,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
