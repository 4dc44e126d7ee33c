/*
 * Supplies IPhoneChangeOrchestratorViewModel to the Dagger graph. get() resolves the orchestrator
 * fragment, FonProvider, the profile watcher and updater, and four schedulers from their
 * providers. It passes them in that order to PhoneChangeModule.provideOrchestratorViewModel
 * through proxyProvideOrchestratorViewModel and rejects a null result. The constructor and create
 * only store the module and providers, so nothing is built until get() is called.
 */
package com.meldalor.process.phonechange.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.process.phonechange.ui.view.orchestrator.PhoneChangeOrchestratorFragment;
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhoneChangeModule_ProvideOrchestratorViewModelFactory implements Factory<IPhoneChangeOrchestratorViewModel> {
  /**
   * Held directly rather than through a Provider, because the view model is built by calling a
   * method on this module instance.
   */
  private final PhoneChangeModule module;

  private final Provider<PhoneChangeOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileController.Updater> profileUpdaterProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by parameter position.
   * Swapping them in the constructor or in get() would compile but pass the wrong scheduler to the
   * module.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PhoneChangeModule_ProvideOrchestratorViewModelFactory(PhoneChangeModule module,
      Provider<PhoneChangeOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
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
   * Every call fetches fresh values from all providers and calls the module method again. This
   * class caches nothing, so any reuse of the view model has to come from scoping outside it.
   */
  @Override
  public IPhoneChangeOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), profileWatcherProvider.get(), profileUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static PhoneChangeModule_ProvideOrchestratorViewModelFactory create(
      PhoneChangeModule module, Provider<PhoneChangeOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PhoneChangeModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, profileWatcherProvider, profileUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static so the module method can be called with ready values without a factory instance.
   */
  public static IPhoneChangeOrchestratorViewModel proxyProvideOrchestratorViewModel(
      PhoneChangeModule instance, PhoneChangeOrchestratorFragment fragment, FonProvider fonProvider,
      IProfileController.Watcher profileWatcher, IProfileController.Updater profileUpdater,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, profileWatcher, profileUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
