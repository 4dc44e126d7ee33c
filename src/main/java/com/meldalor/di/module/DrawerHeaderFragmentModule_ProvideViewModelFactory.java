/*
 * Supplies an IDrawerHeaderViewModel on request by asking its providers for a DrawerHeaderFragment
 * and four Schedulers, passing them to DrawerHeaderFragmentModule.provideViewModel, and refusing a
 * null result. The constructor and create only store the module and providers, so nothing is
 * resolved until get() runs. proxyProvideViewModel makes the same module call with the same null
 * check for a caller that already holds the instances.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.DrawerHeaderFragment;
import com.meldalor.ui.viewmodel.contract.IDrawerHeaderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DrawerHeaderFragmentModule_ProvideViewModelFactory implements Factory<IDrawerHeaderViewModel> {
  private final DrawerHeaderFragmentModule module;

  private final Provider<DrawerHeaderFragment> fragmentProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The four Scheduler providers all have the same type, so swapping two of them here or in create
   * still compiles; only the position, in the order ui, io, computation, new, decides which
   * scheduler the module sees.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public DrawerHeaderFragmentModule_ProvideViewModelFactory(DrawerHeaderFragmentModule module,
      Provider<DrawerHeaderFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IDrawerHeaderViewModel get() {
    // Java evaluates arguments left to right, so the fragment is fetched first and then each
    // scheduler. If any provider throws, the later ones are not asked and the module is never
    // called. A null view model makes checkNotNull throw a NullPointerException with this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DrawerHeaderFragmentModule_ProvideViewModelFactory create(
      DrawerHeaderFragmentModule module, Provider<DrawerHeaderFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DrawerHeaderFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IDrawerHeaderViewModel proxyProvideViewModel(DrawerHeaderFragmentModule instance,
      DrawerHeaderFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
