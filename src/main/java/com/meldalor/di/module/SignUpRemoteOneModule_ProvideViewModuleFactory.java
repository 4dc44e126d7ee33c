/*
 * Supplies an ISignUpRemoteOneViewModel by passing a SignUpRemoteOneFragment, an AppFeatures
 * instance and four Scheduler instances to SignUpRemoteOneModule.provideViewModule. The
 * constructor and create() only keep references to the module and providers. Resolution is
 * deferred to get(), which repeats all six lookups and the module call every time and stores
 * nothing. The static proxy covers callers that already hold the values. Both paths refuse a null
 * view model by throwing NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SignUpRemoteOneFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpRemoteOneModule_ProvideViewModuleFactory implements Factory<ISignUpRemoteOneViewModel> {
  /**
   * Module instance that builds the view model. It is reused for every get() on this factory.
   */
  private final SignUpRemoteOneModule module;

  private final Provider<SignUpRemoteOneFragment> fragmentProvider;

  /**
   * Provider for AppFeatures. It is queried anew on every get(), so the view model receives
   * whatever that binding yields at that moment.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The ui, io, computation and new scheduler providers are positional. Because all are Provider
   * of Scheduler, a mismatch with provideViewModule's parameter order would compile but route work
   * to the wrong threads.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpRemoteOneModule_ProvideViewModuleFactory(
      SignUpRemoteOneModule module, Provider<SignUpRemoteOneFragment> fragmentProvider,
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
  public ISignUpRemoteOneViewModel get() {
    // Arguments are resolved left to right: fragment, AppFeatures, then the four schedulers. A
    // null module result makes Preconditions.checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpRemoteOneModule_ProvideViewModuleFactory create(
      SignUpRemoteOneModule module, Provider<SignUpRemoteOneFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpRemoteOneModule_ProvideViewModuleFactory(
        module, fragmentProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpRemoteOneModule#provideViewModule(SignUpRemoteOneFragment, AppFeatures, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISignUpRemoteOneViewModel proxyProvideViewModule(
      SignUpRemoteOneModule instance, SignUpRemoteOneFragment fragment, AppFeatures appFeatures,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Same module call and null check as get(), driven by values the caller resolved itself.
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
