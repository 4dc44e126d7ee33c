/*
 * Supplies the view model of the pending-identification screen in the Gosuslugi flow. It stores
 * GosuslugiIdentPendingIdentModule with providers for the screen's fragment, the orchestrator view
 * model and four schedulers. On get() it pulls one value from each provider, in that order, and
 * hands them to the static proxy, which calls providePendingIdentViewModel on the module. The
 * proxy refuses a null result through Preconditions.checkNotNull. Code depending on this factory
 * therefore gets a non-null view model or an exception.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentPendingIdentViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentPendingIdentModule_ProvidePendingIdentViewModelFactory implements Factory<IGosuslugiIdentPendingIdentViewModel> {
  /**
   * Held directly and reused for every get(); only the arguments come through providers.
   */
  private final GosuslugiIdentPendingIdentModule module;

  private final Provider<GosuslugiIdentPendingIdentFragment> fragmentProvider;

  /**
   * Resolved on each get() like the other inputs. Whether the pending screen shares one
   * orchestrator instance with the other screens depends on how this provider is bound, not on
   * this class.
   */
  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * These Scheduler providers have the same type, so the compiler cannot catch a swap between ui,
   * io, computation and new. Keep the constructor, create and proxy orders identical.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentPendingIdentModule_ProvidePendingIdentViewModelFactory(
      GosuslugiIdentPendingIdentModule module,
      Provider<GosuslugiIdentPendingIdentFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Only stores references. A null provider is not caught here and fails later, on get(), with a
    // NullPointerException.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IGosuslugiIdentPendingIdentViewModel get() {
    // Runs providePendingIdentViewModel once per call with freshly resolved arguments. No result
    // is kept between calls.
    return proxyProvidePendingIdentViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor with exactly the same parameter order.
   */
  public static GosuslugiIdentPendingIdentModule_ProvidePendingIdentViewModelFactory create(
      GosuslugiIdentPendingIdentModule module,
      Provider<GosuslugiIdentPendingIdentFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new GosuslugiIdentPendingIdentModule_ProvidePendingIdentViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentPendingIdentViewModel proxyProvidePendingIdentViewModel(
      GosuslugiIdentPendingIdentModule instance, GosuslugiIdentPendingIdentFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // A null from the module is turned into a NullPointerException with this message, so this
    // method never returns null.
    return Preconditions.checkNotNull(instance.providePendingIdentViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
