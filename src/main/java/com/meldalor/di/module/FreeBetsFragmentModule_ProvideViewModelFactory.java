/*
 * Builds an IFreeBetsViewModel for a FreeBetsFragment from the fragment and four Schedulers, with
 * no controller involved. get() resolves the five providers in parameter order and passes them to
 * FreeBetsFragmentModule.provideViewModel. proxyProvideViewModel makes the same call with values
 * already resolved, and both paths reject a null view model.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.FreeBetsFragment;
import com.meldalor.ui.viewmodel.contract.IFreeBetsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FreeBetsFragmentModule_ProvideViewModelFactory
    implements Factory<IFreeBetsViewModel> {
  private final FreeBetsFragmentModule module;

  private final Provider<FreeBetsFragment> fragmentProvider;

  /**
   * The ui, io, computation and new schedulers are told apart only by position, since all four are
   * Provider<Scheduler>; the order here, in the constructor and in get() must stay aligned.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public FreeBetsFragmentModule_ProvideViewModelFactory(
      FreeBetsFragmentModule module,
      Provider<FreeBetsFragment> fragmentProvider,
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

  @Override
  public IFreeBetsViewModel get() {
    // Each call fetches all five values again and invokes the module method again; a null result
    // is rejected with a NullPointerException rather than returned.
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
   * Static alternative to the constructor with the same parameter order.
   */
  public static FreeBetsFragmentModule_ProvideViewModelFactory create(
      FreeBetsFragmentModule module,
      Provider<FreeBetsFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new FreeBetsFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Skips the providers entirely and runs the same null check on the module's result.
   */
  public static IFreeBetsViewModel proxyProvideViewModel(
      FreeBetsFragmentModule instance,
      FreeBetsFragment fragment,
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
