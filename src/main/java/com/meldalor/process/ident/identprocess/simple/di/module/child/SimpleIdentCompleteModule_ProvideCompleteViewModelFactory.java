/*
 * Produces an ISimpleIdentCompleteViewModel on demand by pairing a SimpleIdentCompleteModule with
 * providers for the fragment, the orchestrator view model and four Schedulers. The constructor or
 * create() stores them. Each get() resolves all six providers and passes the values to the static
 * proxy, which calls the module's provideCompleteViewModel and refuses a null result.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCompleteViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentCompleteModule_ProvideCompleteViewModelFactory implements Factory<ISimpleIdentCompleteViewModel> {
  private final SimpleIdentCompleteModule module;

  private final Provider<SimpleIdentCompleteFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * Four providers share the Scheduler type, so only their position tells them apart; the
   * constructor, create() and get() all keep the order ui, io, computation, new, and swapping two
   * would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only assigns fields and does no null checks, so a null provider goes unnoticed until get()
   * dereferences it.
   */
  public SimpleIdentCompleteModule_ProvideCompleteViewModelFactory(
      SimpleIdentCompleteModule module,
      Provider<SimpleIdentCompleteFragment> fragmentProvider,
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
   * Calls every provider again on each invocation, left to right in parameter order, and caches
   * nothing, so whether callers share one view model depends on the module and the providers.
   */
  @Override
  public ISimpleIdentCompleteViewModel get() {
    return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentCompleteModule_ProvideCompleteViewModelFactory create(
      SimpleIdentCompleteModule module,
      Provider<SimpleIdentCompleteFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentCompleteModule#provideCompleteViewModel(SimpleIdentCompleteFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentCompleteViewModel proxyProvideCompleteViewModel(
      SimpleIdentCompleteModule instance,
      SimpleIdentCompleteFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so get() never hands back null; a null instance fails earlier, at the
    // provide call.
    return Preconditions.checkNotNull(
        instance.provideCompleteViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
