/*
 * Builds an IBetKeyboardViewModel by resolving eight values and passing them to
 * BetKeyboardModule.provideViewModel in a fixed order: the keyboard fragment, the settings and
 * user controllers, the freebets repository, then four schedulers. Providers are held unresolved
 * from construction and are asked for a value on every get call, so the module method runs once
 * per get and no result is cached. A null from the module ends in a NullPointerException carrying
 * the fixed message. create is equivalent to the constructor, and proxyProvideViewModel calls the
 * module directly with instances already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.IFreebetsRepository;
import com.meldalor.ui.view.fragment.BetKeyboardFragment;
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetKeyboardModule_ProvideViewModelFactory implements Factory<IBetKeyboardViewModel> {
  private final BetKeyboardModule module;

  private final Provider<BetKeyboardFragment> fragmentProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IFreebetsRepository> freeBetsRepositoryProvider;

  /**
   * The last four providers all yield Scheduler, so the compiler cannot catch them being passed in
   * the wrong order to the constructor or create. get relies on the order ui, io, computation,
   * new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetKeyboardModule_ProvideViewModelFactory(
      BetKeyboardModule module,
      Provider<BetKeyboardFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IFreebetsRepository> freeBetsRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.freeBetsRepositoryProvider = freeBetsRepositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBetKeyboardViewModel get() {
    // All eight providers are resolved on each call. Whether the controllers and repository are
    // shared between view models therefore depends on how those providers were bound, not on this
    // class.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            settingsControllerProvider.get(),
            userControllerProvider.get(),
            freeBetsRepositoryProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetKeyboardModule_ProvideViewModelFactory create(
      BetKeyboardModule module,
      Provider<BetKeyboardFragment> fragmentProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IFreebetsRepository> freeBetsRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetKeyboardModule_ProvideViewModelFactory(module, fragmentProvider, settingsControllerProvider, userControllerProvider, freeBetsRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * The argument order matches get exactly. The usersController parameter is passed third, after
   * the fragment and the settings controller, and the four schedulers again depend purely on
   * position.
   */
  public static IBetKeyboardViewModel proxyProvideViewModel(
      BetKeyboardModule instance,
      BetKeyboardFragment fragment,
      ISettingsController settingsController,
      IUserController usersController,
      IFreebetsRepository freeBetsRepository,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            settingsController,
            usersController,
            freeBetsRepository,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
