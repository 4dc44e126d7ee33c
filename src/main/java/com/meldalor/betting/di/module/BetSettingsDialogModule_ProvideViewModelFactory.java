/*
 * Supplies the bet-settings dialog's IBetSettingsDialogViewModel by resolving the fragment, the
 * two use cases and four Schedulers from their Providers and passing them to
 * BetSettingsDialogModule.provideViewModel. The constructor and create only store what they are
 * given. get resolves the dependencies and delegates to the static proxyProvideViewModel, which
 * also rejects a null view model.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting.ui.view.BetSettingsDialogFragment;
import com.meldalor.betting.ui.viewmodel.IBetSettingsDialogViewModel;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetSettingsDialogModule_ProvideViewModelFactory implements Factory<IBetSettingsDialogViewModel> {
  private final BetSettingsDialogModule module;

  private final Provider<BetSettingsDialogFragment> fragmentProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  /**
   * All four Scheduler Providers share one type, so only their position tells them apart. The
   * order is ui, io, computation, then new, and it must match through the constructor, create, get
   * and proxyProvideViewModel. Swapping two of them still compiles but hands the module the wrong
   * Scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetSettingsDialogModule_ProvideViewModelFactory(BetSettingsDialogModule module,
      Provider<BetSettingsDialogFragment> fragmentProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // No argument is null-checked here; a null module or Provider fails only later, when get
    // dereferences it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBetSettingsDialogViewModel get() {
    // The fragment is resolved from its Provider at each get, so a view model built here receives
    // whatever fragment instance that Provider returns at the time of the call.
    return proxyProvideViewModel(module, fragmentProvider.get(), betSettingsUCProvider.get(), restrictionUCProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static BetSettingsDialogModule_ProvideViewModelFactory create(
      BetSettingsDialogModule module, Provider<BetSettingsDialogFragment> fragmentProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetSettingsDialogModule_ProvideViewModelFactory(module, fragmentProvider, betSettingsUCProvider, restrictionUCProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IBetSettingsDialogViewModel proxyProvideViewModel(BetSettingsDialogModule module,
      BetSettingsDialogFragment fragment, IBetSettingsUC betSettingsUC,
      IRestrictionUC restrictionUC, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of letting null reach the injection site.
    return Preconditions.checkNotNull(module.provideViewModel(fragment, betSettingsUC, restrictionUC, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
