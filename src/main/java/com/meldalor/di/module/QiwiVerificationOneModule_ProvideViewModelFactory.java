/*
 * Supplies an IQiwiVerificationOneViewModel by resolving six providers and passing the results to
 * QiwiVerificationOneModule.provideViewModel. The six are a fragment, an AppFeatures instance and
 * four schedulers. create and the constructor only record the module and providers. get resolves
 * them in order each time it runs and throws rather than return a null view model.
 * proxyProvideViewModel gives the same result from values the caller supplies directly.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.QiwiVerificationOneFragment;
import com.meldalor.ui.viewmodel.contract.IQiwiVerificationOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QiwiVerificationOneModule_ProvideViewModelFactory
    implements Factory<IQiwiVerificationOneViewModel> {
  private final QiwiVerificationOneModule module;

  private final Provider<QiwiVerificationOneFragment> fragmentProvider;

  /**
   * AppFeatures arrives through a Provider, so the value seen by the view model is whatever the
   * provider returns when get is called, not when the factory was created.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The four Scheduler providers are distinguished only by position and must line up with
   * provideViewModel's parameters.
   */
  public QiwiVerificationOneModule_ProvideViewModelFactory(
      QiwiVerificationOneModule module,
      Provider<QiwiVerificationOneFragment> fragmentProvider,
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

  /**
   * Every call re-resolves all six providers, fragment first, and invokes the module again, so no
   * view model is reused by this class. A throwing provider prevents the module call.
   */
  @Override
  public IQiwiVerificationOneViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            appFeaturesProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to the constructor unchanged; null arguments are accepted here and only fail once
   * get uses them.
   */
  public static QiwiVerificationOneModule_ProvideViewModelFactory create(
      QiwiVerificationOneModule module,
      Provider<QiwiVerificationOneFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiVerificationOneModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        appFeaturesProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Calls provideViewModel directly on the supplied module and rejects a null result, matching the
   * behaviour of get.
   */
  public static IQiwiVerificationOneViewModel proxyProvideViewModel(
      QiwiVerificationOneModule instance,
      QiwiVerificationOneFragment fragment,
      AppFeatures appFeatures,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
