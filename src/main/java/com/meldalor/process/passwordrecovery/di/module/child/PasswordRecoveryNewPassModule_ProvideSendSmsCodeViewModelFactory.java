/*
 * Produces the new-password step view model of password recovery. Each get resolves the fragment,
 * the orchestrator view model and four schedulers from their providers and hands them to the
 * module's provideSendSmsCodeViewModel through a static proxy. The proxy refuses a null result
 * with an exception. No instance is kept, so each get yields whatever the module returns on that
 * call.
 */
package com.meldalor.process.passwordrecovery.di.module.child;

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryNewPassFragment;
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryNewPassViewModel;
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory
    implements Factory<IPasswordRecoveryNewPassViewModel> {
  private final PasswordRecoveryNewPassModule module;

  private final Provider<PasswordRecoveryNewPassFragment> fragmentProvider;

  /**
   * Uses the shared orchestrator interface type. This class only forwards whatever the provider
   * gives on each get.
   */
  private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;

  /**
   * All four schedulers have type Scheduler, so only argument position keeps ui, io, computation
   * and new apart. The order here must stay the same in create and the proxy.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory(
      PasswordRecoveryNewPassModule module,
      Provider<PasswordRecoveryNewPassFragment> fragmentProvider,
      Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider,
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
  public IPasswordRecoveryNewPassViewModel get() {
    // Every provider is queried on each call, in argument order, before the module method runs.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same arguments in the same order.
   */
  public static PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory create(
      PasswordRecoveryNewPassModule module,
      Provider<PasswordRecoveryNewPassFragment> fragmentProvider,
      Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Can be called with values that are already resolved, bypassing the providers entirely.
   */
  public static IPasswordRecoveryNewPassViewModel proxyProvideSendSmsCodeViewModel(
      PasswordRecoveryNewPassModule instance, PasswordRecoveryNewPassFragment fragment,
      IPasswordRecoveryOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // checkNotNull raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
