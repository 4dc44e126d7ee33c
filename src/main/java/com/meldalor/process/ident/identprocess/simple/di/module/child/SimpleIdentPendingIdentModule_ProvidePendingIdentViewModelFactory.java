/*
 * Creates an ISimpleIdentPendingIdentViewModel on request from a SimpleIdentPendingIdentModule and
 * providers for the fragment, the orchestrator view model and four Schedulers. The constructor and
 * create() both just keep these references. A get() call resolves all six providers and forwards
 * them to the static proxy, which invokes the module's providePendingIdentViewModel and does not
 * let a null result through.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentPendingIdentFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentPendingIdentViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentPendingIdentModule_ProvidePendingIdentViewModelFactory implements Factory<ISimpleIdentPendingIdentViewModel> {
  private final SimpleIdentPendingIdentModule module;

  private final Provider<SimpleIdentPendingIdentFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * These four Scheduler providers have one type, so the argument order ui, io, computation, new
   * is all that keeps them apart; the constructor, create() and get() must agree on it.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * No checks are made here, so a null provider is only discovered when get() calls it.
   */
  public SimpleIdentPendingIdentModule_ProvidePendingIdentViewModelFactory(
      SimpleIdentPendingIdentModule module,
      Provider<SimpleIdentPendingIdentFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves all six providers anew on each call, in parameter order, with no caching in this
   * class, so each call runs the module's provide method again.
   */
  @Override
  public ISimpleIdentPendingIdentViewModel get() {
    return proxyProvidePendingIdentViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentPendingIdentModule_ProvidePendingIdentViewModelFactory create(
      SimpleIdentPendingIdentModule module,
      Provider<SimpleIdentPendingIdentFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentPendingIdentModule_ProvidePendingIdentViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentPendingIdentModule#providePendingIdentViewModel(SimpleIdentPendingIdentFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentPendingIdentViewModel proxyProvidePendingIdentViewModel(
      SimpleIdentPendingIdentModule instance,
      SimpleIdentPendingIdentFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message, which guarantees get() returns a non-null view model; a null module instance fails
    // already at the call.
    return Preconditions.checkNotNull(
        instance.providePendingIdentViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
