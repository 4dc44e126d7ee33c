/*
 * Builds an IRemoteIdentCompleteViewModel through
 * RemoteIdentCompleteModule.provideCompleteViewModel, as a Dagger Factory. The constructor or
 * create keeps the module and six providers. get resolves the complete fragment, the remote
 * orchestrator view model and four schedulers, then passes them to the static proxy, which calls
 * the module and turns a null result into an exception. Because the orchestrator view model
 * arrives as an argument, the completion view model is built against whichever orchestrator that
 * provider yields.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCompleteFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCompleteViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteIdentCompleteModule_ProvideCompleteViewModelFactory implements Factory<IRemoteIdentCompleteViewModel> {
  private final RemoteIdentCompleteModule module;

  private final Provider<RemoteIdentCompleteFragment> fragmentProvider;

  /**
   * Supplies the orchestrator view model that the complete view model receives; this provider is
   * read on every get call.
   */
  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * These four share the Scheduler type, so only their position in the constructor and in create
   * tells which role each one fills.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get runs.
   */
  public RemoteIdentCompleteModule_ProvideCompleteViewModelFactory(
      RemoteIdentCompleteModule module, Provider<RemoteIdentCompleteFragment> fragmentProvider,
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
  public IRemoteIdentCompleteViewModel get() {
    // Each call resolves every provider and invokes the module again; nothing is cached here.
    return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentCompleteModule_ProvideCompleteViewModelFactory create(
      RemoteIdentCompleteModule module, Provider<RemoteIdentCompleteFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new RemoteIdentCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static path for callers that already hold resolved values. A null from the module raises a
   * NullPointerException with the given message.
   */
  public static IRemoteIdentCompleteViewModel proxyProvideCompleteViewModel(
      RemoteIdentCompleteModule instance, RemoteIdentCompleteFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideCompleteViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
