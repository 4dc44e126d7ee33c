/*
 * Supplies the password recovery orchestrator view model to a Dagger graph. It collects one value
 * from each of seven providers and hands them, with the module, to the module's
 * provideOrchestratorViewModel method. The constructor and create only store the module and the
 * providers, so nothing is resolved until get is called. Each get reads every provider again and
 * then goes through the static proxy, which rejects a null result. The factory itself keeps no
 * instance between calls.
 */
package com.meldalor.process.passwordrecovery.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.passwordrecovery.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment;
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordRecoveryModule_ProvideOrchestratorViewModelFactory
    implements Factory<IPasswordRecoveryOrchestratorViewModel> {
  private final PasswordRecoveryModule module;

  private final Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  /**
   * The four scheduler providers share one type, so only their position tells them apart. Swapping
   * two of these arguments here or in create still compiles but hands the module the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordRecoveryModule_ProvideOrchestratorViewModelFactory(PasswordRecoveryModule module,
      Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordRecoveryOrchestratorViewModel get() {
    // Providers are asked in argument order, from the fragment to the new scheduler. If any of
    // them fails, the module is never called.
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), sessionUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the same eight arguments in
   * the same order.
   */
  public static PasswordRecoveryModule_ProvideOrchestratorViewModelFactory create(PasswordRecoveryModule module,
      Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordRecoveryModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, sessionUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Can be called without a factory instance, passing values that are already resolved straight to
   * the module.
   */
  public static IPasswordRecoveryOrchestratorViewModel proxyProvideOrchestratorViewModel(
      PasswordRecoveryModule instance, PasswordRecoveryOrchestratorFragment fragment,
      FonProvider fonProvider, ISessionController.Updater sessionUpdater, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, sessionUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
