/*
 * Builds the sign-up orchestrator view model by taking thirteen dependencies from providers and
 * passing them, together with a SignUpModule instance held directly, to that module's
 * provideOrchestratorViewModel method. get() resolves the providers and delegates to the static
 * proxy, which calls the module and rejects a null result. Nothing is cached here, so every get()
 * call invokes the module again; sharing one view model across callers has to come from how this
 * factory is wrapped where it is used. The proxy can also be called directly with ready values,
 * skipping the providers.
 */
package com.meldalor.process.signup.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment;
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider of ISignUpOrchestratorViewModel
 * is expected.
 */
public final class SignUpModule_ProvideOrchestratorViewModelFactory
    implements Factory<ISignUpOrchestratorViewModel> {
  /**
   * The module is a concrete object, not a provider, because the provision method is an instance
   * method called on it.
   */
  private final SignUpModule module;

  /**
   * The fragment instance is itself a dependency, so this factory can only be resolved where a
   * SignUpOrchestratorFragment binding is available.
   */
  private final Provider<SignUpOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IVerificationController.Updater> verificationUpdaterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Typed as Provider<Boolean> while the proxy takes a primitive, so get() auto-unboxes the value,
   * and a null Boolean throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. Swapping two
   * of them in the constructor or create call still compiles and hands the module the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpModule_ProvideOrchestratorViewModelFactory(
      SignUpModule module,
      Provider<SignUpOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IClock> clockProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.verificationUpdaterProvider = verificationUpdaterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.isTabletProvider = isTabletProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves all thirteen providers in argument order before calling the module, so a provider
   * that throws stops construction before any view model is created.
   */
  @Override
  public ISignUpOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), verificationUpdaterProvider.get(), dateFormatFactoryProvider.get(), clockProvider.get(), appFeaturesProvider.get(), isTabletProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SignUpModule_ProvideOrchestratorViewModelFactory create(
      SignUpModule module,
      Provider<SignUpOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IClock> clockProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, profileWatcherProvider, sessionUpdaterProvider, verificationUpdaterProvider, dateFormatFactoryProvider, clockProvider, appFeaturesProvider, isTabletProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Passes its arguments through unchanged. Preconditions.checkNotNull turns a null from
   * provideOrchestratorViewModel into a NullPointerException carrying the given message, so
   * callers of get() never receive null.
   */
  public static ISignUpOrchestratorViewModel proxyProvideOrchestratorViewModel(
      SignUpModule instance,
      SignUpOrchestratorFragment fragment,
      FonProvider fon,
      IProfileController.Watcher profileWatcher,
      ISessionController.Updater sessionUpdater,
      IVerificationController.Updater verificationUpdater,
      DateFormatFactory dateFormatFactory,
      IClock clock,
      AppFeatures appFeatures,
      boolean isTablet,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fon, profileWatcher, sessionUpdater, verificationUpdater, dateFormatFactory, clock, appFeatures, isTablet, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
