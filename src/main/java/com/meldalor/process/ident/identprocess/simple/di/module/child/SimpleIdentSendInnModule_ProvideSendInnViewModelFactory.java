/*
 * Constructs an ISimpleIdentSendInnViewModel on demand from a SimpleIdentSendInnModule and
 * providers for the fragment, the orchestrator view model and four Schedulers. These are stored
 * once, by the constructor or by create(). Every get() resolves the six providers and passes them
 * to the static proxy, which calls the module's provideSendInnViewModel and refuses a null result.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendInnFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendInnViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentSendInnModule_ProvideSendInnViewModelFactory implements Factory<ISimpleIdentSendInnViewModel> {
  private final SimpleIdentSendInnModule module;

  private final Provider<SimpleIdentSendInnFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * With four providers of type Scheduler, position alone separates ui, io, computation and new,
   * so that order must match in the constructor, create() and get().
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only stores the arguments; since nothing is checked, a null provider shows up as a failure in
   * get().
   */
  public SimpleIdentSendInnModule_ProvideSendInnViewModelFactory(
      SimpleIdentSendInnModule module,
      Provider<SimpleIdentSendInnFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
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

  /**
   * Asks each provider for a value on every call, left to right, and holds no result, so each
   * get() reaches the module again.
   */
  @Override
  public ISimpleIdentSendInnViewModel get() {
    return proxyProvideSendInnViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentSendInnModule_ProvideSendInnViewModelFactory create(
      SimpleIdentSendInnModule module,
      Provider<SimpleIdentSendInnFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentSendInnModule_ProvideSendInnViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentSendInnModule#provideSendInnViewModel(SimpleIdentSendInnFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentSendInnViewModel proxyProvideSendInnViewModel(
      SimpleIdentSendInnModule instance,
      SimpleIdentSendInnFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never returns null; a null module instance fails earlier at the call.
    return Preconditions.checkNotNull(
        instance.provideSendInnViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
