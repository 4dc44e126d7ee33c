/*
 * Builds an IBetSettingsViewModel by resolving a BetChangeSettingsDialogFragment, a settings
 * controller, a CurrencyFormatter, a user controller and four schedulers, then passing all eight
 * to BetSettingsFragmentModule.provideViewModel in that order. The factory keeps providers, not
 * values, so each get call resolves every provider again and calls the module again. A null from
 * the module raises a NullPointerException with the fixed message. create is a static equivalent
 * of the constructor, and proxyProvideViewModel lets a caller with resolved instances make the
 * same checked call.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.ui.view.fragment.BetChangeSettingsDialogFragment;
import com.meldalor.ui.viewmodel.contract.IBetSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetSettingsFragmentModule_ProvideViewModelFactory implements Factory<IBetSettingsViewModel> {
  private final BetSettingsFragmentModule module;

  /**
   * The fragment supplied here is a BetChangeSettingsDialogFragment, so a provider for that exact
   * type must be available for this factory to be built.
   */
  private final Provider<BetChangeSettingsDialogFragment> fragmentProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * CurrencyFormatter is a concrete class rather than an interface, so its provider must yield
   * that class or a subclass.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IUserController> usersControllerProvider;

  /**
   * The four Scheduler providers are interchangeable to the compiler, so their constructor order
   * is the only thing that routes each one to the right parameter of provideViewModel.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetSettingsFragmentModule_ProvideViewModelFactory(
      BetSettingsFragmentModule module,
      Provider<BetChangeSettingsDialogFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.usersControllerProvider = usersControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBetSettingsViewModel get() {
    // Resolves all eight providers in argument order on every call, so any sharing of the
    // controllers or formatter between view models comes from their own bindings.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            settingsControllerProvider.get(),
            currencyFormatterProvider.get(),
            usersControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetSettingsFragmentModule_ProvideViewModelFactory create(
      BetSettingsFragmentModule module,
      Provider<BetChangeSettingsDialogFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetSettingsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, settingsControllerProvider, currencyFormatterProvider, usersControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Same checked call as get, but the caller passes resolved values in the same fixed order.
   */
  public static IBetSettingsViewModel proxyProvideViewModel(
      BetSettingsFragmentModule instance,
      BetChangeSettingsDialogFragment fragment,
      ISettingsController settingsController,
      CurrencyFormatter currencyFormatter,
      IUserController usersController,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            settingsController,
            currencyFormatter,
            usersController,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
