/*
 * Supplies an ISplashViewModel to Dagger by delegating construction to
 * SplashViewModelModule.provideViewModel. Each get() call resolves all eight providers in a fixed
 * order and passes the results, together with the stored module, through proxyProvideViewModel.
 * That method rejects a null result. This class caches nothing, so whether the same view model
 * comes back twice depends on the providers and scoping set up elsewhere. The static create and
 * proxy entry points let other wiring code build the factory or call the module method without
 * going through get().
 */
package com.meldalor.splash.di.module;

import com.meldalor.core.domain.datasource.IConfigDataSource;
import com.meldalor.sdk.FonProvider;
import com.meldalor.splash.ui.view.SplashActivity;
import com.meldalor.splash.ui.viewmodel.ISplashViewModel;
import com.meldalor.utils.AppMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SplashViewModelModule_ProvideViewModelFactory implements Factory<ISplashViewModel> {
  /**
   * Module instance whose provideViewModel does the real construction. It is fixed at construction
   * and reused on every get() call.
   */
  private final SplashViewModelModule module;

  private final Provider<SplashActivity> activityProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IConfigDataSource> configDataSourceProvider;

  private final Provider<AppMigrator> appMigratorProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. Swapping two
   * of them in the constructor or in create still compiles but hands the wrong scheduler to the
   * view model.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SplashViewModelModule_ProvideViewModelFactory(SplashViewModelModule module,
      Provider<SplashActivity> activityProvider, Provider<FonProvider> fonProvider,
      Provider<IConfigDataSource> configDataSourceProvider,
      Provider<AppMigrator> appMigratorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fonProvider = fonProvider;
    this.configDataSourceProvider = configDataSourceProvider;
    this.appMigratorProvider = appMigratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISplashViewModel get() {
    // Argument order must line up with proxyProvideViewModel's parameters, and those with
    // provideViewModel's. Java evaluates arguments left to right, so the activity is resolved
    // first and the new-thread scheduler last.
    return proxyProvideViewModel(
        module,
        activityProvider.get(),
        fonProvider.get(),
        configDataSourceProvider.get(),
        appMigratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same parameters in the same order. The
   * positional Scheduler arguments make that order significant.
   */
  public static SplashViewModelModule_ProvideViewModelFactory create(SplashViewModelModule module,
      Provider<SplashActivity> activityProvider, Provider<FonProvider> fonProvider,
      Provider<IConfigDataSource> configDataSourceProvider,
      Provider<AppMigrator> appMigratorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SplashViewModelModule_ProvideViewModelFactory(module, activityProvider,
        fonProvider, configDataSourceProvider, appMigratorProvider, uiSchedulerProvider,
        ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ISplashViewModel proxyProvideViewModel(SplashViewModelModule instance,
      SplashActivity activity, FonProvider fonProvider,
      IConfigDataSource configDataSource, AppMigrator appMigrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newThreadScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, fonProvider, configDataSource, appMigrator, uiScheduler, ioScheduler, computationScheduler, newThreadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
