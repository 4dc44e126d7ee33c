/*
 * Builds the email change orchestrator view model on demand. get resolves the fragment, the
 * FonProvider, the profile watcher and updater, and four schedulers from their providers. It hands
 * them in a fixed order to EmailChangeModule.provideOrchestratorViewModel and rejects a null
 * result. The static create and proxy methods offer the same construction through plain arguments.
 */
package com.meldalor.process.emailchange.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.process.emailchange.ui.view.orchestrator.EmailChangeOrchestratorFragment;
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get call resolves all eight providers and calls the module again, so any reuse of the view
 * model depends on how this factory is bound, not on this class.
 */
public final class EmailChangeModule_ProvideOrchestratorViewModelFactory implements Factory<IEmailChangeOrchestratorViewModel> {
  private final EmailChangeModule module;

  private final Provider<EmailChangeOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileController.Updater> profileUpdaterProvider;

  /**
   * The four scheduler providers share one type and are told apart only by position. Their order
   * in the constructor, in create and in the proxy call must stay aligned: a swap still compiles
   * but hands the view model the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public EmailChangeModule_ProvideOrchestratorViewModelFactory(EmailChangeModule module,
      Provider<EmailChangeOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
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
   * Provider values are fetched left to right before the module runs; if one throws, the module
   * method is never called.
   */
  @Override
  public IEmailChangeOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), profileWatcherProvider.get(), profileUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * The argument order mirrors the constructor exactly, including the four schedulers.
   */
  public static EmailChangeModule_ProvideOrchestratorViewModelFactory create(
      EmailChangeModule module, Provider<EmailChangeOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new EmailChangeModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, profileWatcherProvider, profileUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds the dependencies
   * can build the view model without wrapping them.
   */
  public static IEmailChangeOrchestratorViewModel proxyProvideOrchestratorViewModel(
      EmailChangeModule instance, EmailChangeOrchestratorFragment fragment, FonProvider fonProvider,
      IProfileController.Watcher profileWatcher, IProfileController.Updater profileUpdater,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on to whatever requested the view model.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, profileWatcher, profileUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
