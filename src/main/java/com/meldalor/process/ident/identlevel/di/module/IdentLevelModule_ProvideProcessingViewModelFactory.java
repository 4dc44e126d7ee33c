/*
 * Builds an IIdentLevelViewModel on demand by resolving a fragment, the shared IIdentViewModel and
 * four Schedulers from their providers and passing them to
 * IdentLevelModule.provideProcessingViewModel. The static create method only stores the module and
 * providers, so nothing is resolved until get() runs. Each get() call resolves every provider
 * again and then goes through the static proxy method. The proxy turns a null result from the
 * module into a NullPointerException with a fixed message.
 */
package com.meldalor.process.ident.identlevel.di.module;

import com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment;
import com.meldalor.process.ident.identlevel.ui.viewmodel.IIdentLevelViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IdentLevelModule_ProvideProcessingViewModelFactory implements Factory<IIdentLevelViewModel> {
  /**
   * Module instance whose provideProcessingViewModel does the actual construction; it is held by
   * reference for the factory's lifetime.
   */
  private final IdentLevelModule module;

  private final Provider<IdentLevelFragment> fragmentProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  /**
   * The four Scheduler providers share one type and differ only by position, so swapping two of
   * them in the constructor or in get() still compiles and silently hands the view model the wrong
   * thread pool.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public IdentLevelModule_ProvideProcessingViewModelFactory(IdentLevelModule module,
      Provider<IdentLevelFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.identViewModelProvider = identViewModelProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IIdentLevelViewModel get() {
    // Arguments must stay in the order of provideProcessingViewModel's parameters. Whether each
    // call gets fresh or shared objects depends on how each provider is scoped, not on this
    // method.
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), identViewModelProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static IdentLevelModule_ProvideProcessingViewModelFactory create(IdentLevelModule module,
      Provider<IdentLevelFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    // Static entry point equal to the constructor. It stores the providers without calling any of
    // them, so building the factory triggers no object creation.
    return new IdentLevelModule_ProvideProcessingViewModelFactory(module, fragmentProvider, identViewModelProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IIdentLevelViewModel proxyProvideProcessingViewModel(IdentLevelModule instance,
      IdentLevelFragment fragment, IIdentViewModel identViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers of get() never see a null view model.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, identViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
