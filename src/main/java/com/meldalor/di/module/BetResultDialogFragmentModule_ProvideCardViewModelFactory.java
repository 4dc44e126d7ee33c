/*
 * Produces an IBetResultViewModel through BetResultDialogFragmentModule.provideCardViewModel. It
 * feeds that method the result dialog fragment, a user controller, a subscriptions repository, a
 * settings controller, a Storage of SellCancelationDTO, an analytics controller, an
 * ILineMobileProvider and four schedulers. All eleven providers are stored at construction and
 * resolved, in that order, on each get call, so the module method runs once per get and nothing is
 * cached here. A null return becomes a NullPointerException. create mirrors the constructor, and
 * proxyProvideCardViewModel makes the same call from values the caller has already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.ui.view.fragment.BetResultDialogFragment;
import com.meldalor.ui.viewmodel.contract.IBetResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetResultDialogFragmentModule_ProvideCardViewModelFactory implements Factory<IBetResultViewModel> {
  private final BetResultDialogFragmentModule module;

  private final Provider<BetResultDialogFragment> fragmentProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * The type argument is part of the provider's type. This field therefore needs a Provider of
   * Storage<SellCancelationDTO> specifically, and a storage of another element type would not fit.
   */
  private final Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  /**
   * Supplies the ILineMobileProvider passed seventh to provideCardViewModel, directly ahead of the
   * four schedulers.
   */
  private final Provider<ILineMobileProvider> mobileNetworkProvider;

  /**
   * These four Scheduler providers share a type, so the compiler cannot detect them being
   * reordered in the constructor or create. get assumes the order ui, io, computation, new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetResultDialogFragmentModule_ProvideCardViewModelFactory(
      BetResultDialogFragmentModule module,
      Provider<BetResultDialogFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.sellCancellationStorageProvider = sellCancellationStorageProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.mobileNetworkProvider = mobileNetworkProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBetResultViewModel get() {
    // Each call resolves all eleven providers left to right before the module runs, so a failure
    // in any provider surfaces here before a view model is built. A repeated call repeats every
    // resolution.
    return Preconditions.checkNotNull(
        module.provideCardViewModel(
            fragmentProvider.get(),
            userControllerProvider.get(),
            subscriptionsRepositoryProvider.get(),
            settingsControllerProvider.get(),
            sellCancellationStorageProvider.get(),
            analyticControllerProvider.get(),
            mobileNetworkProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetResultDialogFragmentModule_ProvideCardViewModelFactory create(
      BetResultDialogFragmentModule module,
      Provider<BetResultDialogFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetResultDialogFragmentModule_ProvideCardViewModelFactory(module, fragmentProvider, userControllerProvider, subscriptionsRepositoryProvider, settingsControllerProvider, sellCancellationStorageProvider, analyticControllerProvider, mobileNetworkProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Parameter order must match provideCardViewModel exactly. The non-scheduler arguments differ in
   * type, but the four schedulers do not, so only position separates ui, io, computation and new.
   */
  public static IBetResultViewModel proxyProvideCardViewModel(
      BetResultDialogFragmentModule instance,
      BetResultDialogFragment fragment,
      IUserController usersController,
      ISubscriptionsRepository subscriptionsRepository,
      ISettingsController settingsController,
      Storage<SellCancelationDTO> sellCancellationStorage,
      IAnalyticController analyticController,
      ILineMobileProvider mobileNetwork,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideCardViewModel(
            fragment,
            usersController,
            subscriptionsRepository,
            settingsController,
            sellCancellationStorage,
            analyticController,
            mobileNetwork,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
