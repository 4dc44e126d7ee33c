/*
 * Produces the view model of the processing screen in the Gosuslugi identification flow by
 * delegating to GosuslugiIdentProcessingModule.provideProcessingViewModel. The factory stores the
 * module and six providers: the processing fragment, the orchestrator view model and the ui, io,
 * computation and new schedulers. Each get() resolves them in that order and passes them to the
 * static proxy. The proxy wraps the module call in Preconditions.checkNotNull. The proxy can be
 * called on its own with ready objects, bypassing the providers.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentProcessingFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentProcessingViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentProcessingModule_ProvideProcessingViewModelFactory implements Factory<IGosuslugiIdentProcessingViewModel> {
  /**
   * The same module object serves every get(); it is not looked up through a provider.
   */
  private final GosuslugiIdentProcessingModule module;

  private final Provider<GosuslugiIdentProcessingFragment> fragmentProvider;

  /**
   * Gives the processing view model the orchestrator view model it works against. A Factory of
   * IGosuslugiIdentOrchestratorViewModel can serve here because Factory extends Provider.
   */
  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four scheduler providers are distinguished only by position. For example, passing the io
   * provider where the ui one belongs still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentProcessingModule_ProvideProcessingViewModelFactory(
      GosuslugiIdentProcessingModule module,
      Provider<GosuslugiIdentProcessingFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Assignment only; nothing is validated or resolved until get() runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IGosuslugiIdentProcessingViewModel get() {
    // No caching: every call resolves all six providers and runs the module method again.
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Same parameters in the same order as the constructor; create returns a new factory on each
   * call.
   */
  public static GosuslugiIdentProcessingModule_ProvideProcessingViewModelFactory create(
      GosuslugiIdentProcessingModule module,
      Provider<GosuslugiIdentProcessingFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new GosuslugiIdentProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentProcessingViewModel proxyProvideProcessingViewModel(
      GosuslugiIdentProcessingModule instance, GosuslugiIdentProcessingFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Throws a NullPointerException with this message if provideProcessingViewModel returns null,
    // so get() hands out only non-null view models.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
