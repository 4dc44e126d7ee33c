/*
 * Produces an ISimpleIdentConfirmInnViewModel on demand from a SimpleIdentConfirmInnModule and
 * providers for the fragment, the orchestrator view model and four Schedulers. The providers are
 * kept from construction, whether by the constructor or by create(). Each get() resolves all six
 * of them and hands the values to the static proxy, which delegates to the module's
 * provideConfirmInnViewModel and rejects a null result.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child;

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentConfirmInnFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentConfirmInnViewModel;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentConfirmInnModule_ProvideConfirmInnViewModelFactory implements Factory<ISimpleIdentConfirmInnViewModel> {
  private final SimpleIdentConfirmInnModule module;

  private final Provider<SimpleIdentConfirmInnFragment> fragmentProvider;

  private final Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four Scheduler providers differ only by position, so the order ui, io, computation, new
   * must match across the constructor, create() and get(); a swap compiles silently.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the arguments as they are without checking them, so a null provider only surfaces when
   * get() calls it.
   */
  public SimpleIdentConfirmInnModule_ProvideConfirmInnViewModelFactory(
      SimpleIdentConfirmInnModule module,
      Provider<SimpleIdentConfirmInnFragment> fragmentProvider,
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
   * Re-resolves each provider on every call, in argument order, and keeps no result, so sharing of
   * the view model depends on the module and the providers, not on this factory.
   */
  @Override
  public ISimpleIdentConfirmInnViewModel get() {
    return proxyProvideConfirmInnViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SimpleIdentConfirmInnModule_ProvideConfirmInnViewModelFactory create(
      SimpleIdentConfirmInnModule module,
      Provider<SimpleIdentConfirmInnFragment> fragmentProvider,
      Provider<ISimpleIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentConfirmInnModule_ProvideConfirmInnViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SimpleIdentConfirmInnModule#provideConfirmInnViewModel(SimpleIdentConfirmInnFragment, ISimpleIdentOrchestratorViewModel, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISimpleIdentConfirmInnViewModel proxyProvideConfirmInnViewModel(
      SimpleIdentConfirmInnModule instance,
      SimpleIdentConfirmInnFragment fragment,
      ISimpleIdentOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null return from the module makes checkNotNull throw a NullPointerException with this
    // message, so get() never yields null; a null module instance fails before that, at the method
    // call itself.
    return Preconditions.checkNotNull(
        instance.provideConfirmInnViewModel(
            fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
