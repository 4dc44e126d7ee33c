/*
 * Produces an ICardVerificationOneViewModel from six providers, passed in this order to
 * CardVerificationOneModule.provideViewModel: the CardVerificationOneFragment, an AppFeatures
 * value and four Schedulers. The providers are queried only when get runs. A null result from the
 * module method becomes a NullPointerException, so consumers never receive null. The constructor
 * and the static create method take identical parameter lists, and the proxy method repeats the
 * module call with values already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.CardVerificationOneFragment;
import com.meldalor.ui.viewmodel.contract.ICardVerificationOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardVerificationOneModule_ProvideViewModelFactory implements Factory<ICardVerificationOneViewModel> {
  private final CardVerificationOneModule module;

  private final Provider<CardVerificationOneFragment> fragmentProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Providers are stored without being invoked, so construction obtains none of the objects they
   * supply.
   */
  public CardVerificationOneModule_ProvideViewModelFactory(CardVerificationOneModule module,
      Provider<CardVerificationOneFragment> fragmentProvider,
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
  public ICardVerificationOneViewModel get() {
    // Each get resolves all six providers anew and hands their values to the module by position.
    // The four Scheduler arguments share a type, so the ui, io, computation, new order is the only
    // thing keeping them apart.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardVerificationOneModule_ProvideViewModelFactory create(
      CardVerificationOneModule module, Provider<CardVerificationOneFragment> fragmentProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new CardVerificationOneModule_ProvideViewModelFactory(module, fragmentProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes the module and the six values directly, without providers, and applies the same non-null
   * check and message as get.
   */
  public static ICardVerificationOneViewModel proxyProvideViewModel(
      CardVerificationOneModule instance, CardVerificationOneFragment fragment,
      AppFeatures appFeatures, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
