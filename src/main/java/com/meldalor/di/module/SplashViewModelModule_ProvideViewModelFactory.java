/*
 * Produces the ISplashViewModel for a SplashActivity by pulling eight values from providers and
 * passing them to SplashViewModelModule.provideViewModel. The constructor or create only records
 * the module and providers; get() resolves the providers in parameter order and returns the
 * module's result after rejecting null. The static proxy does the same for values the caller
 * already has. The module is invoked anew on every get().
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.splash.ui.view.SplashActivity;
import com.meldalor.ui.viewmodel.contract.ISplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SplashViewModelModule_ProvideViewModelFactory implements Factory<ISplashViewModel> {
  private final SplashViewModelModule module;

  private final Provider<SplashActivity> activityProvider;

  private final Provider<FonProvider> fonProvider;

  /**
   * configFilenameProvider and configKeyProvider are both Provider<String>, so only argument
   * position keeps the filename third and the key fourth; exchanging them still compiles. The same
   * holds for the four Scheduler providers below.
   */
  private final Provider<String> configFilenameProvider;

  private final Provider<String> configKeyProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SplashViewModelModule_ProvideViewModelFactory(
      SplashViewModelModule module, Provider<SplashActivity> activityProvider,
      Provider<FonProvider> fonProvider, Provider<String> configFilenameProvider,
      Provider<String> configKeyProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fonProvider = fonProvider;
    this.configFilenameProvider = configFilenameProvider;
    this.configKeyProvider = configKeyProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISplashViewModel get() {
    // Arguments are evaluated left to right, so activityProvider is queried first; an exception
    // from any provider stops the rest and provideViewModel is skipped. A null result throws
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            activityProvider.get(),
            fonProvider.get(),
            configFilenameProvider.get(),
            configKeyProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor with identical parameters in identical order.
   */
  public static SplashViewModelModule_ProvideViewModelFactory create(
      SplashViewModelModule module, Provider<SplashActivity> activityProvider,
      Provider<FonProvider> fonProvider, Provider<String> configFilenameProvider,
      Provider<String> configKeyProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SplashViewModelModule_ProvideViewModelFactory(module, activityProvider, fonProvider, configFilenameProvider, configKeyProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Calls the module directly with resolved values, here named configName and key, which sit in
   * the same third and fourth positions the String providers fill in get().
   */
  public static ISplashViewModel proxyProvideViewModel(SplashViewModelModule instance,
      SplashActivity activity, FonProvider fonProvider, String configName, String key,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, fonProvider, configName, key, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
