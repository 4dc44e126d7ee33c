/*
 * Builds the view model for the phone-change create-process step. get() resolves the step's
 * fragment, the orchestrator view model and four schedulers. It passes them through
 * proxyProvideCreateProcessViewModel to
 * PhoneChangeCreateProcessModule.provideCreateProcessViewModel and rejects a null result. The step
 * receives an IPhoneChangeOrchestratorViewModel, the same type
 * PhoneChangeModule_ProvideOrchestratorViewModelFactory returns, which ties this step to the
 * flow's orchestrator.
 */
package com.meldalor.process.phonechange.di.module.child;

import com.meldalor.process.phonechange.ui.view.PhoneChangeCreateProcessFragment;
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeCreateProcessViewModel;
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IPhoneChangeCreateProcessViewModel> {
  private final PhoneChangeCreateProcessModule module;

  private final Provider<PhoneChangeCreateProcessFragment> fragmentProvider;

  /**
   * Gives the step access to the orchestrator view model of the phone-change flow; like the other
   * providers, it is resolved on each get().
   */
  private final Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider;

  /**
   * The UI, IO, computation and new schedulers all have type Scheduler, so only their position in
   * the argument lists keeps them apart.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the module and the providers without resolving any of them.
   */
  public PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(
      PhoneChangeCreateProcessModule module,
      Provider<PhoneChangeCreateProcessFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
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

  /**
   * No caching: each call resolves all six providers and invokes the module method anew.
   */
  @Override
  public IPhoneChangeCreateProcessViewModel get() {
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      PhoneChangeCreateProcessModule module,
      Provider<PhoneChangeCreateProcessFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Usable directly with already resolved values; it only forwards to the module and checks the
   * result.
   */
  public static IPhoneChangeCreateProcessViewModel proxyProvideCreateProcessViewModel(
      PhoneChangeCreateProcessModule instance, PhoneChangeCreateProcessFragment fragment,
      IPhoneChangeOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
