/*
 * Builds the deposit-limits orchestrator view model on demand from DepositLimitsModule. The
 * constructor, or create, captures the module and eight providers. get() resolves each provider
 * once per call and passes the values to proxyProvideOrchestratorViewModel, which calls the
 * module's provideOrchestratorViewModel and rejects a null result. The view model receives the
 * fragment it serves, a FonProvider, both a watcher and an updater for the profile, and four
 * schedulers.
 */
package com.meldalor.process.depositlimits.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment;
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DepositLimitsModule_ProvideOrchestratorViewModelFactory implements Factory<IDepositLimitsOrchestratorViewModel> {
  private final DepositLimitsModule module;

  private final Provider<DepositLimitsOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileController.Updater> profileUpdaterProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position, in the
   * constructor, create and the module call alike. Swapping two of them still compiles but hands
   * the view model the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DepositLimitsModule_ProvideOrchestratorViewModelFactory(
      DepositLimitsModule module,
      Provider<DepositLimitsOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * No result is kept here. Each call fetches all eight dependencies again and asks the module for
   * a view model, which is new unless the module method itself returns a shared one.
   */
  @Override
  public IDepositLimitsOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), profileWatcherProvider.get(), profileUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static DepositLimitsModule_ProvideOrchestratorViewModelFactory create(
      DepositLimitsModule module,
      Provider<DepositLimitsOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DepositLimitsModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, profileWatcherProvider, profileUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static, so the module call and null check can be used without a factory instance. The caller
   * has already resolved every dependency value.
   */
  public static IDepositLimitsOrchestratorViewModel proxyProvideOrchestratorViewModel(
      DepositLimitsModule instance,
      DepositLimitsOrchestratorFragment fragment,
      FonProvider fonProvider,
      IProfileController.Watcher profileWatcher,
      IProfileController.Updater profileUpdater,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from provideOrchestratorViewModel becomes a NullPointerException carrying this
    // message, so the failure surfaces at provision time instead of later inside the fragment.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, profileWatcher, profileUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
