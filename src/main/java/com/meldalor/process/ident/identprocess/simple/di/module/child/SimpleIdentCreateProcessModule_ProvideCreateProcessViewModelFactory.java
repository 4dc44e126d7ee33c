/*
 * Supplies an ISimpleIdentCreateProcessViewModel by combining a SimpleIdentCreateProcessModule
 * with providers for the fragment, the orchestrator view model and four Schedulers. Construction,
 * directly or via create(), only stores these. Each get() resolves every provider and passes the
 * results to the static proxy, which calls the module's provideCreateProcessViewModel and rejects
 * null, so the module decides how the view model is built.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCreateProcessViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<ISimpleIdentCreateProcessViewModel> {
  private final SimpleIdentCreateProcessModule module;

  private final Provider<SimpleIdentCreateProcessFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * Because four providers are all of type Scheduler, their order (ui, io, computation, new) is
   * the only thing separating them and must stay the same in the constructor, create() and get().
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Plain field assignment without validation; a null provider passed here fails only later, when
   * get() uses it.
   */
  public SimpleIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(
      SimpleIdentCreateProcessModule module,
      Provider<SimpleIdentCreateProcessFragment> fragmentProvider,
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
   * Each call fetches fresh values from all six providers, evaluated left to right, and stores
   * nothing, so repeated calls reach the module every time.
   */
  @Override
  public ISimpleIdentCreateProcessViewModel get() {
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      SimpleIdentCreateProcessModule module,
      Provider<SimpleIdentCreateProcessFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentCreateProcessModule#provideCreateProcessViewModel(SimpleIdentCreateProcessFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentCreateProcessViewModel proxyProvideCreateProcessViewModel(
      SimpleIdentCreateProcessModule instance,
      SimpleIdentCreateProcessFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so no caller of get() sees null; a null instance fails earlier on the provide call.
    return Preconditions.checkNotNull(
        instance.provideCreateProcessViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
