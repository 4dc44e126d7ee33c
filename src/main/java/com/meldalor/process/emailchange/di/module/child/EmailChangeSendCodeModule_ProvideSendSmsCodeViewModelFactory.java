/*
 * Builds the view model for the send-code step of email change. get pulls the step fragment, the
 * orchestrator view model and four schedulers from their providers, forwards them in order to
 * EmailChangeSendCodeModule.provideSendSmsCodeViewModel and refuses a null result.
 */
package com.meldalor.process.emailchange.di.module.child;

import com.meldalor.process.emailchange.ui.view.EmailChangeSendCodeFragment;
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeSendCodeViewModel;
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * No value is cached: each get returns whatever the module produces for freshly resolved
 * dependencies.
 */
public final class EmailChangeSendCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IEmailChangeSendCodeViewModel> {
  private final EmailChangeSendCodeModule module;

  private final Provider<EmailChangeSendCodeFragment> fragmentProvider;

  /**
   * Supplies the shared orchestrator view model that is passed to the send-code view model
   * alongside its fragment.
   */
  private final Provider<IEmailChangeOrchestratorViewModel> orchestratorProvider;

  /**
   * The scheduler providers are all of one type, so only their position distinguishes the UI, IO,
   * computation and new-thread scheduler; a reordered argument compiles but wires the wrong one.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public EmailChangeSendCodeModule_ProvideSendSmsCodeViewModelFactory(
      EmailChangeSendCodeModule module,
      Provider<EmailChangeSendCodeFragment> fragmentProvider,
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
   * All six provider values are obtained before the module is called; a failure in any of them
   * means the module method never runs.
   */
  @Override
  public IEmailChangeSendCodeViewModel get() {
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static EmailChangeSendCodeModule_ProvideSendSmsCodeViewModelFactory create(
      EmailChangeSendCodeModule module,
      Provider<EmailChangeSendCodeFragment> fragmentProvider,
      Provider<IEmailChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new EmailChangeSendCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes plain values instead of providers, letting the module method be called directly with
   * dependencies a caller already has.
   */
  public static IEmailChangeSendCodeViewModel proxyProvideSendSmsCodeViewModel(
      EmailChangeSendCodeModule instance,
      EmailChangeSendCodeFragment fragment, IEmailChangeOrchestratorViewModel orchestrator,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
