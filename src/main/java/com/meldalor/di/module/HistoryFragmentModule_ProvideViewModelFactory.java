/*
 * Builds an IHistoryViewModel for a CouponHistoryFragment from thirteen dependencies. They are the
 * fragment, the user, settings, bet and analytics controllers, the subscription and history
 * repositories, a Storage of SellCancelationDTO, an ILineMobileProvider and four Schedulers. The
 * constructor or create() keeps the module and thirteen providers without calling them. get()
 * resolves every provider in parameter order and passes the values to
 * HistoryFragmentModule.provideViewModel, while proxyProvideViewModel makes the same call from
 * values already resolved. Both paths refuse to return null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.IHistoryRepository;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.ui.view.fragment.CouponHistoryFragment;
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HistoryFragmentModule_ProvideViewModelFactory
    implements Factory<IHistoryViewModel> {
  private final HistoryFragmentModule module;

  private final Provider<CouponHistoryFragment> fragmentProvider;

  /**
   * Each dependency field holds a Provider rather than the value, so get() fetches a current
   * instance per call.
   */
  private final Provider<IUserController> userControllerProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * The storage is typed by its element, Storage<SellCancelationDTO>, so a Provider for storage of
   * another DTO type would not match this parameter.
   */
  private final Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * The field is named mobileNetworkProvider but holds a Provider of ILineMobileProvider; the
   * proxy method's parameter of the same name is the resolved ILineMobileProvider itself, not a
   * Provider.
   */
  private final Provider<ILineMobileProvider> mobileNetworkProvider;

  /**
   * All four Scheduler providers share one type, so their order in the constructor, create(),
   * get() and the module call is the only thing separating the ui, io, computation and new
   * schedulers; a swap compiles but sends work to the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only stores references; no provider is called until get(), so a provider that would fail only
   * shows it when get() runs.
   */
  public HistoryFragmentModule_ProvideViewModelFactory(
      HistoryFragmentModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.sellCancellationStorageProvider = sellCancellationStorageProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mobileNetworkProvider = mobileNetworkProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IHistoryViewModel get() {
    // Java evaluates the thirteen arguments left to right, fragment first and newSchedulerProvider
    // last, and does so on every call, since nothing is kept here; if any provider throws, the
    // later ones are not asked and provideViewModel is not called.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            userControllerProvider.get(),
            subscriptionsRepositoryProvider.get(),
            historyRepositoryProvider.get(),
            settingsControllerProvider.get(),
            betControllerProvider.get(),
            sellCancellationStorageProvider.get(),
            analyticsControllerProvider.get(),
            mobileNetworkProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the same fourteen parameters in the same order.
   */
  public static HistoryFragmentModule_ProvideViewModelFactory create(
      HistoryFragmentModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new HistoryFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        userControllerProvider,
        subscriptionsRepositoryProvider,
        historyRepositoryProvider,
        settingsControllerProvider,
        betControllerProvider,
        sellCancellationStorageProvider,
        analyticsControllerProvider,
        mobileNetworkProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Takes the module and thirteen resolved values instead of providers, so a caller can build the
   * view model without a Provider for each dependency; the argument order matches get() one for
   * one.
   */
  public static IHistoryViewModel proxyProvideViewModel(
      HistoryFragmentModule instance,
      CouponHistoryFragment fragment,
      IUserController userController,
      ISubscriptionsRepository subscriptionsRepository,
      IHistoryRepository historyRepository,
      ISettingsController settingsController,
      IBetController betController,
      Storage<SellCancelationDTO> sellCancellationStorage,
      IAnalyticController analyticController,
      ILineMobileProvider mobileNetworkProvider,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null view model from the module becomes a NullPointerException carrying this message
    // rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            userController,
            subscriptionsRepository,
            historyRepository,
            settingsController,
            betController,
            sellCancellationStorage,
            analyticController,
            mobileNetworkProvider,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
