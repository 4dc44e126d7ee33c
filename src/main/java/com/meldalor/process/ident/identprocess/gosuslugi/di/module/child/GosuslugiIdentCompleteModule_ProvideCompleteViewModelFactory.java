/*
 * Creates the view model for the Gosuslugi identification completion screen by calling
 * GosuslugiIdentCompleteModule.provideCompleteViewModel. The factory holds the module, a provider
 * of the completion fragment, a provider of the orchestrator view model and four scheduler
 * providers. Its get() resolves all six providers in that order and passes the values through the
 * static proxy. Taking the orchestrator as an input gives the completion view model a reference to
 * the flow's orchestrator view model. A null return from the module becomes a
 * NullPointerException.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentCompleteViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentCompleteModule_ProvideCompleteViewModelFactory implements Factory<IGosuslugiIdentCompleteViewModel> {
  private final GosuslugiIdentCompleteModule module;

  private final Provider<GosuslugiIdentCompleteFragment> fragmentProvider;

  /**
   * Whatever this provider returns is handed to the child view model. A
   * Factory<IGosuslugiIdentOrchestratorViewModel>, such as
   * GosuslugiIdentModule_ProvideOrchestratorViewModelFactory, fits this type.
   */
  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The ui, io, computation and new schedulers are passed by position and share one type. Their
   * order here, in create and in the proxy has to stay aligned.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentCompleteModule_ProvideCompleteViewModelFactory(
      GosuslugiIdentCompleteModule module,
      Provider<GosuslugiIdentCompleteFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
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

  @Override
  public IGosuslugiIdentCompleteViewModel get() {
    // Each call resolves every provider afresh and invokes the module again. This factory holds no
    // result between calls.
    return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static GosuslugiIdentCompleteModule_ProvideCompleteViewModelFactory create(
      GosuslugiIdentCompleteModule module,
      Provider<GosuslugiIdentCompleteFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new GosuslugiIdentCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentCompleteViewModel proxyProvideCompleteViewModel(
      GosuslugiIdentCompleteModule instance, GosuslugiIdentCompleteFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Rejects a null from provideCompleteViewModel with a NullPointerException carrying the
    // message, instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.provideCompleteViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
