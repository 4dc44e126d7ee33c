/*
 * Builds the view model for the send-ident-result step on demand. get() pulls a fragment, an
 * orchestrator view model and four Scheduler instances from their providers, then hands them with
 * the stored module to provideSendIdentResultViewModel. The constructor and create() only store
 * references, so no dependency is resolved until get() runs, and every get() call asks each
 * provider again. Every path ends in the static proxy method, which rejects a null result, so
 * get() never returns null.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendIdentResultViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentSendIdentResultModule_ProvideSendIdentResultViewModelFactory implements Factory<IGosuslugiIdentSendIdentResultViewModel> {
  /**
   * Held as a plain object rather than a Provider, so one module instance serves every get() call.
   */
  private final GosuslugiIdentSendIdentResultModule module;

  private final Provider<GosuslugiIdentSendIdentResultFragment> fragmentProvider;

  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. The
   * order in get() must match the module method's parameter order, because a swap would still
   * compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentSendIdentResultModule_ProvideSendIdentResultViewModelFactory(
      GosuslugiIdentSendIdentResultModule module,
      Provider<GosuslugiIdentSendIdentResultFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Only stores references. A null provider is not caught here and fails later, when get()
    // dereferences it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorViewModelProvider = orchestratorViewModelProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IGosuslugiIdentSendIdentResultViewModel get() {
    // Each provider is queried once per call, in parameter order, before the work is handed to the
    // proxy.
    return proxyProvideSendIdentResultViewModel(module, fragmentProvider.get(), orchestratorViewModelProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static GosuslugiIdentSendIdentResultModule_ProvideSendIdentResultViewModelFactory create(
      GosuslugiIdentSendIdentResultModule module,
      Provider<GosuslugiIdentSendIdentResultFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Static alternative to the constructor, taking the same arguments in the same order.
    return new GosuslugiIdentSendIdentResultModule_ProvideSendIdentResultViewModelFactory(module, fragmentProvider, orchestratorViewModelProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentSendIdentResultViewModel proxyProvideSendIdentResultViewModel(
      GosuslugiIdentSendIdentResultModule instance,
      GosuslugiIdentSendIdentResultFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null view model never leaves this factory.
    return Preconditions.checkNotNull(instance.provideSendIdentResultViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
