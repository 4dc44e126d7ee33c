/*
 * Supplies an ISignUpQiwiStepOneViewModel by feeding a SignUpQiwiStepOneFragment, an AppFeatures
 * instance and four Scheduler instances into SignUpQiwiStepOneModule.provideViewModule. The
 * factory only stores the module and providers when built. Every get() call resolves all six
 * dependencies again and asks the module for a view model, with no caching in this class. The
 * static proxy does the same with caller-supplied values. A null return from the module is turned
 * into a NullPointerException on either path.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SignUpQiwiStepOneFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpQiwiStepOneModule_ProvideViewModuleFactory implements Factory<ISignUpQiwiStepOneViewModel> {
  /**
   * Module whose provideViewModule builds the view model. The same instance serves every get()
   * call on this factory.
   */
  private final SignUpQiwiStepOneModule module;

  private final Provider<SignUpQiwiStepOneFragment> fragmentProvider;

  /**
   * AppFeatures is fetched from its provider on every get(). Whether repeated calls see the same
   * object depends on how that provider is bound, not on this class.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The schedulers must stay in the order ui, io, computation, new to line up with
   * provideViewModule's parameters. All four are typed Scheduler, so a swap would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpQiwiStepOneModule_ProvideViewModuleFactory(
      SignUpQiwiStepOneModule module, Provider<SignUpQiwiStepOneFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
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
  public ISignUpQiwiStepOneViewModel get() {
    // The arguments are evaluated left to right, so the fragment is resolved first, then
    // AppFeatures, then the four schedulers. Preconditions.checkNotNull throws with the message
    // below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpQiwiStepOneModule_ProvideViewModuleFactory create(
      SignUpQiwiStepOneModule module, Provider<SignUpQiwiStepOneFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpQiwiStepOneModule_ProvideViewModuleFactory(
        module, fragmentProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpQiwiStepOneModule#provideViewModule(SignUpQiwiStepOneFragment, AppFeatures, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISignUpQiwiStepOneViewModel proxyProvideViewModule(
      SignUpQiwiStepOneModule instance, SignUpQiwiStepOneFragment fragment,
      AppFeatures appFeatures, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Bypasses the providers but keeps the same argument order and the same null check as get().
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
