/*
 * Supplies an IDebugSettingsViewModel to Dagger by passing one value from each of six providers to
 * DebugSettingsFragmentModule.provideViewModel. Each get() reads every provider again and asks the
 * module again, because nothing is cached here. Whether the view model is shared therefore depends
 * on the module and on the providers passed in. create only wraps the constructor.
 * proxyProvideViewModel is the static path that makes the module call and rejects a null result.
 */
package com.meldalor.debugging.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.debugging.ui.view.DebugSettingsFragment;
import com.meldalor.debugging.ui.viewmodel.IDebugSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DebugSettingsFragmentModule_ProvideViewModelFactory implements Factory<IDebugSettingsViewModel> {
  /**
   * Module instance that builds the view model; it is held for the factory's whole lifetime and
   * used on every get().
   */
  private final DebugSettingsFragmentModule module;

  /**
   * Supplies the fragment that is passed as the first argument to provideViewModel.
   */
  private final Provider<DebugSettingsFragment> fragmentProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. Swapping
   * two in the constructor or create would still compile but would hand the view model the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DebugSettingsFragmentModule_ProvideViewModelFactory(
      DebugSettingsFragmentModule module,
      Provider<DebugSettingsFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IDebugSettingsViewModel get() {
    // Providers are read left to right, fragment first and new scheduler last. If any provider
    // throws, the call stops before the module is reached.
    return proxyProvideViewModel(module, fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static DebugSettingsFragmentModule_ProvideViewModelFactory create(
      DebugSettingsFragmentModule module,
      Provider<DebugSettingsFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Keeps the providers themselves rather than their values, so nothing is resolved until get()
    // is called.
    return new DebugSettingsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IDebugSettingsViewModel proxyProvideViewModel(
      DebugSettingsFragmentModule instance, DebugSettingsFragment fragment,
      AppFeatures appFeatures, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
