/*
 * Builds the ISubcategoryFilterViewModel for a SubcategoryFilterFragment from the fragment, four
 * Scheduler instances and an ISettingsController, all through
 * SubcategoryFilterFragmentModule.provideViewModel. The constructor or create() stores seven
 * providers, the module plus six dependency providers, and get() resolves each of the six on every
 * call in parameter order before invoking the module. proxyProvideViewModel accepts the resolved
 * values directly. A null view model is rejected on both paths.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.ui.view.fragment.SubcategoryFilterFragment;
import com.meldalor.ui.viewmodel.contract.ISubcategoryFilterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SubcategoryFilterFragmentModule_ProvideViewModelFactory
  implements Factory<ISubcategoryFilterViewModel> {
  private final SubcategoryFilterFragmentModule module;

  private final Provider<SubcategoryFilterFragment> fragmentProvider;

  /**
   * This field and the next three all have the type Provider<Scheduler>, so the compiler cannot
   * catch a swap between them. The ui, io, computation and new schedulers must be passed to the
   * constructor and to create() in exactly this order, or the module gets the wrong scheduler in
   * each role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  public SubcategoryFilterFragmentModule_ProvideViewModelFactory(
      SubcategoryFilterFragmentModule module,
      Provider<SubcategoryFilterFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider,
      Provider<ISettingsController> settingsControllerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public ISubcategoryFilterViewModel get() {
    // The arguments are evaluated left to right, so the fragment provider is read first and the
    // settings controller last; this order matters only if a provider has side effects. A null
    // result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get(),
            settingsControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubcategoryFilterFragmentModule_ProvideViewModelFactory create(
      SubcategoryFilterFragmentModule module,
      Provider<SubcategoryFilterFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider,
      Provider<ISettingsController> settingsControllerProvider) {
    return new SubcategoryFilterFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider,
        settingsControllerProvider);
  }

  /**
   * Keeps the positional scheduler order of get(): ui, io, computation, new. The same non-null
   * rule applies.
   */
  public static ISubcategoryFilterViewModel proxyProvideViewModel(
      SubcategoryFilterFragmentModule instance,
      SubcategoryFilterFragment fragment,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler,
      ISettingsController settingsController) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler,
            settingsController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
