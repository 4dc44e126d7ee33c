/*
 * Builds an IIdentMethodFullViewModel on request. It resolves an IdentMethodFullFragment, the
 * shared IIdentViewModel and four Schedulers, then delegates to
 * IdentMethodFullModule.provideProcessingViewModel. The static create method only captures the
 * module and providers, so no dependency is resolved before get(). Every get() call resolves all
 * six providers again and routes through the static proxy method. The proxy rejects a null module
 * result with a NullPointerException carrying a fixed message.
 */
package com.meldalor.process.ident.identmethodfull.di.module;

import com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment;
import com.meldalor.process.ident.identmethodfull.ui.viewmodel.IIdentMethodFullViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IdentMethodFullModule_ProvideProcessingViewModelFactory implements Factory<IIdentMethodFullViewModel> {
  /**
   * The module that performs the construction; the factory keeps this reference for as long as it
   * lives.
   */
  private final IdentMethodFullModule module;

  private final Provider<IdentMethodFullFragment> fragmentProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  /**
   * The ui, io, computation and new Scheduler providers all have the same type, so only their
   * position tells them apart. Reordering them anywhere in this class compiles but wires the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public IdentMethodFullModule_ProvideProcessingViewModelFactory(IdentMethodFullModule module,
      Provider<IdentMethodFullFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.identViewModelProvider = identViewModelProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IIdentMethodFullViewModel get() {
    // Argument order follows provideProcessingViewModel's parameter list. Sharing or recreating
    // each argument across calls is decided by each provider's scope.
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), identViewModelProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static IdentMethodFullModule_ProvideProcessingViewModelFactory create(
      IdentMethodFullModule module, Provider<IdentMethodFullFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Same as calling the constructor. No provider is invoked here.
    return new IdentMethodFullModule_ProvideProcessingViewModelFactory(module, fragmentProvider, identViewModelProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IIdentMethodFullViewModel proxyProvideProcessingViewModel(
      IdentMethodFullModule instance, IdentMethodFullFragment fragment,
      IIdentViewModel identViewModel, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, identViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
