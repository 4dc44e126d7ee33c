/*
 * Builds the ISubscriptionsViewModel for a SubscriptionsFragment through
 * SubscriptionsFragmentModule.provideViewModel, the widest factory here with eleven dependencies.
 * Those dependencies are the fragment, a subscriptions repository, a settings controller,
 * discipline data, a Storage of SellCancelationDTO, an analytics controller, an
 * ILineMobileProvider and four schedulers. The constructor or create() stores one provider for
 * each dependency. get() resolves them all in parameter order on every call and hands them to the
 * module. proxyProvideViewModel does the same with resolved values, and both paths reject a null
 * view model.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.ui.view.fragment.SubscriptionsFragment;
import com.meldalor.ui.viewmodel.contract.ISubscriptionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SubscriptionsFragmentModule_ProvideViewModelFactory
  implements Factory<ISubscriptionsViewModel> {
  private final SubscriptionsFragmentModule module;

  private final Provider<SubscriptionsFragment> fragmentProvider;

  /**
   * Name kept as spelled here and in the constructor, create() and the proxy parameters; renaming
   * it must cover all four places.
   */
  private final Provider<ISubscriptionsRepository> subsciptionsRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IDisciplineDataProvider> disciplinesDataProvider;

  /**
   * Typed by its element type SellCancelationDTO, so Dagger matches it only to a binding of
   * exactly Storage<SellCancelationDTO>. It cannot be matched to the settings storages bound
   * elsewhere in this package.
   */
  private final Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  private final Provider<ILineMobileProvider> mobileNetworkProvider;

  /**
   * The last four providers share the type Provider<Scheduler>, and only their position
   * distinguishes ui, io, computation and new. Reordering them in any one of the constructor,
   * create(), get() or the proxy still compiles but changes which scheduler the view model uses
   * for each role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SubscriptionsFragmentModule_ProvideViewModelFactory(
      SubscriptionsFragmentModule module,
      Provider<SubscriptionsFragment> fragmentProvider,
      Provider<ISubscriptionsRepository> subsciptionsRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Only the providers are stored; no dependency is resolved yet. The view model and its inputs
    // are obtained later, when get() is called.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.subsciptionsRepositoryProvider = subsciptionsRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.disciplinesDataProvider = disciplinesDataProvider;
    this.sellCancellationStorageProvider = sellCancellationStorageProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mobileNetworkProvider = mobileNetworkProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISubscriptionsViewModel get() {
    // All eleven providers are read on every call, fragment first and new scheduler last, and the
    // module builds the view model each time unless its scoping says otherwise. If the module
    // returns null, checkNotNull throws a NullPointerException with the message below, so an
    // injected field never receives null from this path.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            subsciptionsRepositoryProvider.get(),
            settingsControllerProvider.get(),
            disciplinesDataProvider.get(),
            sellCancellationStorageProvider.get(),
            analyticsControllerProvider.get(),
            mobileNetworkProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubscriptionsFragmentModule_ProvideViewModelFactory create(
      SubscriptionsFragmentModule module,
      Provider<SubscriptionsFragment> fragmentProvider,
      Provider<ISubscriptionsRepository> subsciptionsRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<Storage<SellCancelationDTO>> sellCancellationStorageProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ILineMobileProvider> mobileNetworkProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SubscriptionsFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        subsciptionsRepositoryProvider,
        settingsControllerProvider,
        disciplinesDataProvider,
        sellCancellationStorageProvider,
        analyticsControllerProvider,
        mobileNetworkProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * The parameter order copies get() exactly: the seven typed dependencies first, then the four
   * schedulers as ui, io, computation, new. The same null rule applies, so callers can pass values
   * they already hold without losing the check.
   */
  public static ISubscriptionsViewModel proxyProvideViewModel(
      SubscriptionsFragmentModule instance,
      SubscriptionsFragment fragment,
      ISubscriptionsRepository subsciptionsRepository,
      ISettingsController settingsController,
      IDisciplineDataProvider disciplinesData,
      Storage<SellCancelationDTO> sellCancellationStorage,
      IAnalyticController analyticsController,
      ILineMobileProvider mobileNetwork,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            subsciptionsRepository,
            settingsController,
            disciplinesData,
            sellCancellationStorage,
            analyticsController,
            mobileNetwork,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
