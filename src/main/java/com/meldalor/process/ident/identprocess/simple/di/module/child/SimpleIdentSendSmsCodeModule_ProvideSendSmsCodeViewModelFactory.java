/*
 * Builds the send-SMS-code view model on demand by resolving a fragment, an orchestrator view
 * model and four schedulers from their providers. It hands them to
 * SimpleIdentSendSmsCodeModule.provideSendSmsCodeViewModel. The instance holds only the module and
 * the providers, so every get call resolves the inputs again and keeps no view model of its own.
 * The static proxy method makes the actual module call and rejects a null result, and create is a
 * static alternative to the constructor with the same arguments.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendSmsCodeFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendSmsCodeViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<ISimpleIdentSendSmsCodeViewModel> {
  private final SimpleIdentSendSmsCodeModule module;

  private final Provider<SimpleIdentSendSmsCodeFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four Scheduler providers share one type, so they are told apart only by parameter
   * position; swapping two of them in the constructor or in create would still compile but hand
   * the module the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SimpleIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      SimpleIdentSendSmsCodeModule module, Provider<SimpleIdentSendSmsCodeFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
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
  public ISimpleIdentSendSmsCodeViewModel get() {
    // Each provider is asked once, in parameter order, with the fragment first and the new
    // scheduler last; if one throws, the later ones are never asked and no view model is built.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      SimpleIdentSendSmsCodeModule module, Provider<SimpleIdentSendSmsCodeFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds them can get the same checked result
   * without going through providers.
   */
  public static ISimpleIdentSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      SimpleIdentSendSmsCodeModule instance, SimpleIdentSendSmsCodeFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
