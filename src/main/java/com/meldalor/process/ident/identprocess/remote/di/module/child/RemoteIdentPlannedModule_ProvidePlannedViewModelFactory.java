/*
 * Creates an IRemoteIdentPlannedViewModel from RemoteIdentPlannedModule.providePlannedViewModel.
 * It follows the same path as the other child factories: the providers are stored, get resolves
 * them, and a static proxy calls the module and rejects null. The inputs are the planned fragment,
 * the remote orchestrator view model and four schedulers.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentPlannedFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentPlannedViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds only final references and has no per-call state; each get builds a new view model through
 * the module.
 */
public final class RemoteIdentPlannedModule_ProvidePlannedViewModelFactory implements Factory<IRemoteIdentPlannedViewModel> {
  private final RemoteIdentPlannedModule module;

  private final Provider<RemoteIdentPlannedFragment> fragmentProvider;

  /**
   * Gives the planned view model its orchestrator view model, which is resolved from this provider
   * on every get.
   */
  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The ui, io, computation and new schedulers all have type Scheduler, so create and the
   * constructor rely on argument position to keep them apart.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentPlannedModule_ProvidePlannedViewModelFactory(
      RemoteIdentPlannedModule module, Provider<RemoteIdentPlannedFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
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
  public IRemoteIdentPlannedViewModel get() {
    // Fetches all six values before the module is called, in the same order as the proxy's
    // parameters.
    return proxyProvidePlannedViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentPlannedModule_ProvidePlannedViewModelFactory create(
      RemoteIdentPlannedModule module,
      Provider<RemoteIdentPlannedFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new RemoteIdentPlannedModule_ProvidePlannedViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Can be called directly with resolved arguments and applies the same non-null rule as get.
   */
  public static IRemoteIdentPlannedViewModel proxyProvidePlannedViewModel(
      RemoteIdentPlannedModule instance, RemoteIdentPlannedFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // A null return from providePlannedViewModel becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePlannedViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
