/*
 * Yields an ISimpleIdentProcessingViewModel from a SimpleIdentProcessingModule together with
 * providers for the fragment, the orchestrator view model and four Schedulers. The constructor or
 * create() records them. Each get() resolves all providers and passes the values to the static
 * proxy, which delegates construction to the module's provideProcessingViewModel and rejects null.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentProcessingFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentProcessingViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentProcessingModule_ProvideProcessingViewModelFactory implements Factory<ISimpleIdentProcessingViewModel> {
  private final SimpleIdentProcessingModule module;

  private final Provider<SimpleIdentProcessingFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * Four same-typed Scheduler providers are distinguished only by their slot, so ui, io,
   * computation, new must keep this order in the constructor, create() and get(); a mix-up would
   * still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Assigns the arguments unchecked; a null provider causes a failure only once get() runs.
   */
  public SimpleIdentProcessingModule_ProvideProcessingViewModelFactory(
      SimpleIdentProcessingModule module,
      Provider<SimpleIdentProcessingFragment> fragmentProvider,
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
   * Pulls a value from each provider on every call, in argument order, and caches nothing, so the
   * module's provide method runs once per get().
   */
  @Override
  public ISimpleIdentProcessingViewModel get() {
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentProcessingModule_ProvideProcessingViewModelFactory create(
      SimpleIdentProcessingModule module,
      Provider<SimpleIdentProcessingFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentProcessingModule#provideProcessingViewModel(SimpleIdentProcessingFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentProcessingViewModel proxyProvideProcessingViewModel(
      SimpleIdentProcessingModule instance,
      SimpleIdentProcessingFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // get() always returns a value; if instance itself is null, the call before it fails first.
    return Preconditions.checkNotNull(
        instance.provideProcessingViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
