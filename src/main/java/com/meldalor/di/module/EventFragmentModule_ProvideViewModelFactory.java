/*
 * Assembles the IEventViewModel for an EventFragment from fourteen inputs: the fragment, an event
 * repository, a clock, an RxEnvironment, history and subscription repositories, settings, bet and
 * user controllers, discipline data, sell-cancellation storage, a date format factory, an
 * analytics controller and a line mobile provider. get() resolves each input from its provider and
 * passes the result to EventFragmentModule.provideViewModel, then rejects a null result.
 * Construction only stores the providers. proxyProvideViewModel makes the same call for callers
 * that already hold all fourteen values.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.IEventRepository;
import com.meldalor.data.repository.contract.IHistoryRepository;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.RxEnvironment;
import com.meldalor.ui.view.fragment.EventFragment;
import com.meldalor.ui.viewmodel.contract.IEventViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fourteen Provider fields each have a different type argument, so any reordering of the
 * constructor or create parameters that mismatches types fails to compile instead of wiring the
 * wrong dependency.
 */
public final class EventFragmentModule_ProvideViewModelFactory implements Factory<IEventViewModel> {
  private final EventFragmentModule module;

  private final Provider<EventFragment> fragmentProvider;

  /**
   * Provider of the IEventRepository, the same type that EventFragmentModule.provideRepository
   * returns.
   */
  private final Provider<IEventRepository> repositoryProvider;

  /**
   * Provider of the IClock passed to the module as the third argument.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<RxEnvironment> rxEnvironmentProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IDisciplineDataProvider> disciplinesDataProvider;

  /**
   * Storage parameterised with SellCancelationDTO (spelled as the type is); it is passed ninth,
   * between the discipline data and the date format factory.
   */
  private final Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Provider of the ILineMobileProvider, passed last. The repository factory of this module also
   * takes a provider of this type, where it is called lineProvider.
   */
  private final Provider<ILineMobileProvider> mobileNetworkProvider;

  /**
   * Takes the module followed by fourteen providers, in the order they are later passed to
   * provideViewModel. Nothing is validated here, so a null provider shows up only when get() calls
   * it.
   */
  public EventFragmentModule_ProvideViewModelFactory(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<IEventRepository> repositoryProvider,
      Provider<IClock> clockProvider, Provider<RxEnvironment> rxEnvironmentProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.rxEnvironmentProvider = rxEnvironmentProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.disciplinesDataProvider = disciplinesDataProvider;
    this.sellCancellationStorageProvider = sellCancellationStorageProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mobileNetworkProvider = mobileNetworkProvider;
  }

  @Override
  public IEventViewModel get() {
    // Arguments resolve left to right, from fragmentProvider to mobileNetworkProvider. If one
    // provider throws, for instance the ninth, the last five are never asked and provideViewModel
    // does not run. Each get() repeats all fourteen lookups and one module call. A null view model
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), repositoryProvider.get(), clockProvider.get(), rxEnvironmentProvider.get(), historyRepositoryProvider.get(), settingsControllerProvider.get(), betControllerProvider.get(), disciplinesDataProvider.get(), sellCancellationStorageProvider.get(), dateFormatFactoryProvider.get(), subscriptionsRepositoryProvider.get(), userControllerProvider.get(), analyticsControllerProvider.get(), mobileNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same fifteen parameters, in the same order, as the constructor, which it calls directly.
   */
  public static EventFragmentModule_ProvideViewModelFactory create(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<IEventRepository> repositoryProvider,
      Provider<IClock> clockProvider, Provider<RxEnvironment> rxEnvironmentProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider) {
    return new EventFragmentModule_ProvideViewModelFactory(module, fragmentProvider, repositoryProvider, clockProvider, rxEnvironmentProvider, historyRepositoryProvider, settingsControllerProvider, betControllerProvider, disciplinesDataProvider, sellCancellationStorageProvider, dateFormatFactoryProvider, subscriptionsRepositoryProvider, userControllerProvider, analyticsControllerProvider, mobileNetworkProvider);
  }

  /**
   * Receives resolved values instead of providers. Parameter names drop the Provider suffix
   * (disciplinesData, sellCancellationStorage, mobileNetwork), but the order matches get(). None
   * of the inputs is checked here; only the view model the module returns is checked for null.
   */
  public static IEventViewModel proxyProvideViewModel(EventFragmentModule instance,
      EventFragment fragment, IEventRepository repository, IClock clock,
      RxEnvironment rxEnvironment, IHistoryRepository historyRepository,
      ISettingsController settingsController, IBetController betController,
      IDisciplineDataProvider disciplinesData,
      Storage<SellCancelationDTO> sellCancellationStorage, DateFormatFactory dateFormatFactory,
      ISubscriptionsRepository subscriptionsRepository, IUserController userController,
      IAnalyticController analyticsController, ILineMobileProvider mobileNetwork) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, repository, clock, rxEnvironment, historyRepository, settingsController, betController, disciplinesData, sellCancellationStorage, dateFormatFactory, subscriptionsRepository, userController, analyticsController, mobileNetwork), "Cannot return null from a non-@Nullable @Provides method");
  }
}
