/*
 * Builds an IDebugSettingsViewModel from a DebugSettingsFragment, a settings controller and four
 * schedulers, which are resolved from providers inside get and passed to
 * DebugSettingsFragmentModule.provideViewModel. The constructor and create only record the
 * providers. The proxy method runs the same module call with instances the caller supplies.
 * Neither path returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.ui.view.fragment.DebugSettingsFragment;
import com.meldalor.ui.viewmodel.contract.IDebugSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DebugSettingsFragmentModule_ProvideViewModelFactory implements Factory<IDebugSettingsViewModel> {
  private final DebugSettingsFragmentModule module;

  private final Provider<DebugSettingsFragment> fragmentProvider;

  /**
   * The settings controller is injected through its ISettingsController interface, so any bound
   * implementation satisfies this dependency.
   */
  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * The four Scheduler providers are told apart by position alone. The ui, io, computation, new
   * order must be kept in the constructor, in create and in get.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DebugSettingsFragmentModule_ProvideViewModelFactory(
      DebugSettingsFragmentModule module,
      Provider<DebugSettingsFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Stores references without checks. A null provider surfaces as a NullPointerException in get.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IDebugSettingsViewModel get() {
    // All six providers are queried left to right on every call, and the module method runs each
    // time. An exception from any provider stops the call before the module is reached. A null
    // view model throws with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            settingsControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same parameters in the same order.
   */
  public static DebugSettingsFragmentModule_ProvideViewModelFactory create(
      DebugSettingsFragmentModule module,
      Provider<DebugSettingsFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DebugSettingsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, settingsControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link DebugSettingsFragmentModule#provideViewModel(DebugSettingsFragment,ISettingsController,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IDebugSettingsViewModel proxyProvideViewModel(DebugSettingsFragmentModule instance, DebugSettingsFragment fragment, ISettingsController settingsController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Skips the providers but keeps the rule that a null view model is rejected.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, settingsController, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
