/*
 * Creates the view model for the sign-up SMS code step. Each get() call takes a
 * SignUpSendSmsCodeFragment, the orchestrator's ISignUpOrchestratorViewModel and four schedulers
 * from their providers. It passes them through the static proxy to provideSendSmsCodeViewModel on
 * the stored SignUpSendSmsCodeModule. The orchestrator argument links back to the sign-up
 * orchestrator; the binding's scope, not this factory, decides between a shared and a fresh
 * instance. A null result is rejected, and no result is kept.
 */
package com.meldalor.process.signup.di.module.child;

import com.meldalor.process.signup.ui.view.SignUpSendSmsCodeFragment;
import com.meldalor.process.signup.ui.viewmodel.ISignUpSendSmsCodeViewModel;
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory
    implements Factory<ISignUpSendSmsCodeViewModel> {
  private final SignUpSendSmsCodeModule module;

  private final Provider<SignUpSendSmsCodeFragment> fragmentProvider;

  /**
   * Read again on every get(), so whatever orchestrator the component supplies at that moment is
   * what the new view model receives.
   */
  private final Provider<ISignUpOrchestratorViewModel> orchestratorProvider;

  /**
   * The scheduler providers differ only in position, so swapping two of them in create or the
   * constructor still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      SignUpSendSmsCodeModule module,
      Provider<SignUpSendSmsCodeFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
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
  public ISignUpSendSmsCodeViewModel get() {
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static SignUpSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      SignUpSendSmsCodeModule module,
      Provider<SignUpSendSmsCodeFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ISignUpSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      SignUpSendSmsCodeModule instance,
      SignUpSendSmsCodeFragment fragment,
      ISignUpOrchestratorViewModel orchestrator,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // The module's result passes through checkNotNull, so a null becomes a NullPointerException
    // with the message below instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
