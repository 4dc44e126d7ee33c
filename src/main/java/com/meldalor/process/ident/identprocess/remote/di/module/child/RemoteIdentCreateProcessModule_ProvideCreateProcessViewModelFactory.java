/*
 * Supplies an IRemoteIdentCreateProcessViewModel by delegating to
 * RemoteIdentCreateProcessModule.provideCreateProcessViewModel. Arguments flow from six providers
 * held since construction, through get, into the static proxy, and from there into the module
 * method, whose result must not be null. The create-process fragment and the remote orchestrator
 * view model are the screen-specific inputs; the other four are schedulers.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCreateProcessViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Has no state apart from its final fields, so one factory can serve many get calls. Each call
 * returns whatever the module produces for that fresh set of arguments.
 */
public final class RemoteIdentCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IRemoteIdentCreateProcessViewModel> {
  private final RemoteIdentCreateProcessModule module;

  private final Provider<RemoteIdentCreateProcessFragment> fragmentProvider;

  /**
   * The orchestrator view model passed to the module next to the fragment. It ties this child view
   * model to the orchestrator that the provider yields.
   */
  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Last of four Scheduler providers of the same type. Swapping any two of them in create or the
   * constructor would still compile.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(
      RemoteIdentCreateProcessModule module,
      Provider<RemoteIdentCreateProcessFragment> fragmentProvider,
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
  public IRemoteIdentCreateProcessViewModel get() {
    // Calls get on all six providers in parameter order, then delegates. An exception from any
    // provider stops the build before the module runs.
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      RemoteIdentCreateProcessModule module,
      Provider<RemoteIdentCreateProcessFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new RemoteIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IRemoteIdentCreateProcessViewModel proxyProvideCreateProcessViewModel(
      RemoteIdentCreateProcessModule instance, RemoteIdentCreateProcessFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // The null check turns a null module result into a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
