/*
 * Creates the view model for the SMS-code sending step each time get() is called. A fragment, the
 * orchestrator view model and four Scheduler instances are fetched from their providers and given,
 * with the retained module, to provideSendSmsCodeViewModel. Nothing is resolved at construction or
 * in create(), and get() asks every provider again on each call. The static proxy method performs
 * the module call and stops a null result from escaping.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendSmsCodeViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IGosuslugiIdentSendSmsCodeViewModel> {
  /**
   * Stored directly instead of behind a Provider, so every get() reuses this one module.
   */
  private final GosuslugiIdentSendSmsCodeModule module;

  private final Provider<GosuslugiIdentSendSmsCodeFragment> fragmentProvider;

  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider;

  /**
   * The ui, io, computation and new schedulers share a type, so only argument order separates
   * them. Keep that order aligned with the module method's signature.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      GosuslugiIdentSendSmsCodeModule module,
      Provider<GosuslugiIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Assignments only. A missing provider is detected when get() first calls it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorViewModelProvider = orchestratorViewModelProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IGosuslugiIdentSendSmsCodeViewModel get() {
    // Six providers are queried per call, then the work is delegated to the static proxy.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorViewModelProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static GosuslugiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      GosuslugiIdentSendSmsCodeModule module,
      Provider<GosuslugiIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Static factory equivalent to calling the constructor directly.
    return new GosuslugiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorViewModelProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      GosuslugiIdentSendSmsCodeModule instance,
      GosuslugiIdentSendSmsCodeFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // If the module returns a null view model, this throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
