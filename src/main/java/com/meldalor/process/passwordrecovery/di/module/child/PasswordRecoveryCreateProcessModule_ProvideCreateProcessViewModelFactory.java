/*
 * Builds the create-process step view model of password recovery. It resolves a fragment, an
 * orchestrator view model and four schedulers from providers and passes them to the module's
 * provideCreateProcessViewModel. Construction only stores the providers. Every get resolves them
 * afresh and goes through the static proxy, which turns a null module result into an exception.
 * The orchestrator dependency has the same interface type that the orchestrator factory returns,
 * so the step view model is given an orchestrator through its provider.
 */
package com.meldalor.process.passwordrecovery.di.module.child;

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryCreateProcessFragment;
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel;
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory
    implements Factory<IPasswordRecoveryCreateProcessViewModel> {
  private final PasswordRecoveryCreateProcessModule module;

  private final Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider;

  /**
   * Read once per get call. This class holds no instance of its own, so whether repeated calls see
   * the same orchestrator depends on the provider.
   */
  private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;

  /**
   * These four Scheduler providers differ only by position in the constructor, create and proxy
   * signatures, so the argument order must match across all three.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory(
      PasswordRecoveryCreateProcessModule module,
      Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider,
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
  public IPasswordRecoveryCreateProcessViewModel get() {
    // Provider values are fetched in parameter order before the module runs. An exception from any
    // provider propagates out of get unchanged.
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Same as calling the constructor with identical arguments.
   */
  public static PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      PasswordRecoveryCreateProcessModule module,
      Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider,
      Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPasswordRecoveryCreateProcessViewModel proxyProvideCreateProcessViewModel(
      PasswordRecoveryCreateProcessModule instance,
      PasswordRecoveryCreateProcessFragment fragment,
      IPasswordRecoveryOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
