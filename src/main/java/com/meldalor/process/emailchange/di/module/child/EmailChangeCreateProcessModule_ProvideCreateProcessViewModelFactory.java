/*
 * Builds the view model for the create-process step of email change. get resolves the step
 * fragment, the orchestrator view model and four schedulers, then passes them in order to
 * EmailChangeCreateProcessModule.provideCreateProcessViewModel and throws if it returns null.
 */
package com.meldalor.process.emailchange.di.module.child;

import com.meldalor.process.emailchange.ui.view.EmailChangeCreateProcessFragment;
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeCreateProcessViewModel;
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Only the module and providers are kept, and every get call asks each provider again before
 * calling the module.
 */
public final class EmailChangeCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IEmailChangeCreateProcessViewModel> {
  private final EmailChangeCreateProcessModule module;

  private final Provider<EmailChangeCreateProcessFragment> fragmentProvider;

  /**
   * Supplies the orchestrator view model that is handed to the child view model, so this factory
   * can only be built where an IEmailChangeOrchestratorViewModel binding is reachable.
   */
  private final Provider<IEmailChangeOrchestratorViewModel> orchestratorProvider;

  /**
   * The four schedulers share one type and are matched by position only; keep their order
   * identical across the constructor, create and the proxy call.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public EmailChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(
      EmailChangeCreateProcessModule module,
      Provider<EmailChangeCreateProcessFragment> fragmentProvider,
      Provider<IEmailChangeOrchestratorViewModel> orchestratorProvider,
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
   * Providers are resolved left to right before the module call, and an exception from one stops
   * the rest.
   */
  @Override
  public IEmailChangeCreateProcessViewModel get() {
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static EmailChangeCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      EmailChangeCreateProcessModule module,
      Provider<EmailChangeCreateProcessFragment> fragmentProvider,
      Provider<IEmailChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new EmailChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Accepts values that are already resolved, so the module method can be invoked without any
   * providers.
   */
  public static IEmailChangeCreateProcessViewModel proxyProvideCreateProcessViewModel(
      EmailChangeCreateProcessModule instance,
      EmailChangeCreateProcessFragment fragment, IEmailChangeOrchestratorViewModel orchestrator,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
