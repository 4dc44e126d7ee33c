/*
 * Supplies the time-slot selection view model through Dagger. The factory keeps the module plus
 * providers for the fragment, the orchestrator view model and four schedulers. On each get() it
 * resolves those six values in argument order and delegates to provideSelectTimeSlotViewModel. The
 * static create builds the factory without resolving anything. The static proxy takes ready values
 * for callers that already hold them. A null result from the module is turned into a
 * NullPointerException on either path.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSelectTimeSlotFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSelectTimeSlotViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteIdentSelectTimeSlotModule_ProvideSelectTimeSlotViewModelFactory implements Factory<IRemoteIdentSelectTimeSlotViewModel> {
  /**
   * Holds provideSelectTimeSlotViewModel. It is the only object that decides how the view model is
   * built, and this class just forwards to it.
   */
  private final RemoteIdentSelectTimeSlotModule module;

  private final Provider<RemoteIdentSelectTimeSlotFragment> fragmentProvider;

  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The UI, IO, computation and new schedulers are all plain Scheduler providers. Their meaning
   * comes only from their position in the constructor and create parameter lists, so that order
   * must match.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentSelectTimeSlotModule_ProvideSelectTimeSlotViewModelFactory(
      RemoteIdentSelectTimeSlotModule module,
      Provider<RemoteIdentSelectTimeSlotFragment> fragmentProvider,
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
  public IRemoteIdentSelectTimeSlotViewModel get() {
    // The fragment provider is queried before the orchestrator provider and the schedulers after
    // it. If one provider throws, the providers after it are never asked and no view model is
    // built.
    return proxyProvideSelectTimeSlotViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentSelectTimeSlotModule_ProvideSelectTimeSlotViewModelFactory create(
      RemoteIdentSelectTimeSlotModule module,
      Provider<RemoteIdentSelectTimeSlotFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    // Only stores the providers; nothing is resolved until get() is first called.
    return new RemoteIdentSelectTimeSlotModule_ProvideSelectTimeSlotViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IRemoteIdentSelectTimeSlotViewModel proxyProvideSelectTimeSlotViewModel(
      RemoteIdentSelectTimeSlotModule instance, RemoteIdentSelectTimeSlotFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // The module is called with exactly the values given, and a null return stops here with the
    // message below instead of propagating.
    return Preconditions.checkNotNull(instance.provideSelectTimeSlotViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
