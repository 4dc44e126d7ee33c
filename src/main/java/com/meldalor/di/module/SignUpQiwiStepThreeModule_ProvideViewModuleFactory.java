/*
 * Supplies an IPassportDetailsViewModel for the SignUpQiwiStepThreeFragment screen. It gathers the
 * fragment, an AppFeatures instance, an IClock and four Scheduler instances and passes them to
 * SignUpQiwiStepThreeModule.provideViewModule. The constructor and create() only record the
 * providers. get() resolves all seven each time it is called and returns whatever the module
 * builds, with nothing cached here. The static proxy offers the same construction for values
 * already resolved. A null from the module becomes a NullPointerException on both paths.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SignUpQiwiStepThreeFragment;
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpQiwiStepThreeModule_ProvideViewModuleFactory implements Factory<IPassportDetailsViewModel> {
  /**
   * Module that performs construction. It is shared by every get() call, so any state it keeps
   * persists across view models.
   */
  private final SignUpQiwiStepThreeModule module;

  private final Provider<SignUpQiwiStepThreeFragment> fragmentProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Provider of the clock passed to the view model. It sits between AppFeatures and the
   * schedulers, matching the third parameter of provideViewModule.
   */
  private final Provider<IClock> iClockProvider;

  /**
   * Four same-typed Scheduler providers in the order ui, io, computation, new. The compiler cannot
   * detect a swap, so their order must be kept in step with the module method.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpQiwiStepThreeModule_ProvideViewModuleFactory(
      SignUpQiwiStepThreeModule module, Provider<SignUpQiwiStepThreeFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IClock> iClockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.iClockProvider = iClockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPassportDetailsViewModel get() {
    // One get() call makes seven provider lookups in argument order, from the fragment through
    // AppFeatures and IClock to the new scheduler, then calls the module once.
    // Preconditions.checkNotNull rejects a null result with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), appFeaturesProvider.get(), iClockProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpQiwiStepThreeModule_ProvideViewModuleFactory create(
      SignUpQiwiStepThreeModule module, Provider<SignUpQiwiStepThreeFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IClock> iClockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SignUpQiwiStepThreeModule_ProvideViewModuleFactory(
        module, fragmentProvider, appFeaturesProvider, iClockProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpQiwiStepThreeModule#provideViewModule(SignUpQiwiStepThreeFragment, AppFeatures, IClock, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static IPassportDetailsViewModel proxyProvideViewModule(
      SignUpQiwiStepThreeModule instance, SignUpQiwiStepThreeFragment fragment,
      AppFeatures appFeatures, IClock clock, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Takes the seven values directly instead of Provider wrappers, then applies the same module
    // call and null check as get().
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, appFeatures, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
