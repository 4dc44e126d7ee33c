/*
 * Builds the processing-screen view model for Dagger from a module and six providers. Each get()
 * call takes one value from every provider, in the order fragment, orchestrator, then the UI, IO,
 * computation and new schedulers, and passes them to the module's provideProcessingViewModel. The
 * static create only wraps the module and providers in a factory. The static proxy method accepts
 * values that are already resolved. Both paths end in the same null check, so a null from the
 * module fails here instead of reaching the code that asked for the view model.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentProcessingFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentProcessingViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteIdentProcessingModule_ProvideProcessingViewModelFactory implements Factory<IRemoteIdentProcessingViewModel> {
  /**
   * The module that does the actual construction; the constructor stores it without checking it
   * for null.
   */
  private final RemoteIdentProcessingModule module;

  private final Provider<RemoteIdentProcessingFragment> fragmentProvider;

  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four scheduler providers share the Scheduler type and are told apart only by position, so
   * swapping two of them here or in create would still compile but would hand the view model the
   * wrong threads.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentProcessingModule_ProvideProcessingViewModelFactory(
      RemoteIdentProcessingModule module, Provider<RemoteIdentProcessingFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IRemoteIdentProcessingViewModel get() {
    // Every provider is queried on each call, left to right as Java evaluates arguments. Whether
    // the view model receives fresh or shared dependencies therefore depends on how each provider
    // is scoped.
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentProcessingModule_ProvideProcessingViewModelFactory create(
      RemoteIdentProcessingModule module, Provider<RemoteIdentProcessingFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new RemoteIdentProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IRemoteIdentProcessingViewModel proxyProvideProcessingViewModel(
      RemoteIdentProcessingModule instance, RemoteIdentProcessingFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
