/*
 * Supplies AvailabilityPeriodsSettingsViewModel to Dagger and holds ten providers, one for each
 * constructor parameter. On get() it resolves each provider and passes the results to
 * newInstance(), which calls the view model constructor. The factory keeps no state beyond these
 * providers, and create() is a static shorthand for its constructor. The dependencies include a
 * SavedStateHandle, which AndroidX ties to a single view model, alongside client, session, clock,
 * logout-check, scope and scheduler collaborators.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.availabilityperiods.impl.domain.IGetNeedToLogOutUC;
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory;
import com.meldalor.availabilityperiods.impl.ui.screens.settings.mapper.AvailabilityPeriodsSettingsMapper;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityPeriodsSettingsViewModel_Factory implements Factory<AvailabilityPeriodsSettingsViewModel> {
  private final Provider<IClientController> clientControllerProvider;

  private final Provider<AvailabilityPeriodsSettingsMapper> mapperProvider;

  private final Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IGetNeedToLogOutUC> getNeedToLogOutUCProvider;

  /**
   * Resolved on each get() like the other providers, so every new view model receives whatever
   * handle this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This field holds IScopesProvider while the next one, schedulersProvider, holds
   * ISchedulerProvider; the names are close, so check the type when wiring or editing them.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get(). The
   * parameter order here must match create() and the fields each argument is assigned to.
   */
  public AvailabilityPeriodsSettingsViewModel_Factory(
      Provider<IClientController> clientControllerProvider,
      Provider<AvailabilityPeriodsSettingsMapper> mapperProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController> sessionControllerProvider, Provider<IClock> clockProvider,
      Provider<IGetNeedToLogOutUC> getNeedToLogOutUCProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.clientControllerProvider = clientControllerProvider;
    this.mapperProvider = mapperProvider;
    this.orderedWeekDaysFactoryProvider = orderedWeekDaysFactoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.clockProvider = clockProvider;
    this.getNeedToLogOutUCProvider = getNeedToLogOutUCProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AvailabilityPeriodsSettingsViewModel get() {
    // All ten providers are called in one expression, left to right, before the view model is
    // built. If any provider throws, no view model is produced, and dependencies already resolved
    // by earlier providers are simply discarded.
    return newInstance(clientControllerProvider.get(), mapperProvider.get(), orderedWeekDaysFactoryProvider.get(), dateFormatFactoryProvider.get(), sessionControllerProvider.get(), clockProvider.get(), getNeedToLogOutUCProvider.get(), savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, taking the providers in the same order.
   */
  public static AvailabilityPeriodsSettingsViewModel_Factory create(
      Provider<IClientController> clientControllerProvider,
      Provider<AvailabilityPeriodsSettingsMapper> mapperProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController> sessionControllerProvider, Provider<IClock> clockProvider,
      Provider<IGetNeedToLogOutUC> getNeedToLogOutUCProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new AvailabilityPeriodsSettingsViewModel_Factory(clientControllerProvider, mapperProvider, orderedWeekDaysFactoryProvider, dateFormatFactoryProvider, sessionControllerProvider, clockProvider, getNeedToLogOutUCProvider, savedStateHandleProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, with no providers involved.
   * Arguments follow the view model constructor's order, from IClientController first to
   * ISchedulerProvider last.
   */
  public static AvailabilityPeriodsSettingsViewModel newInstance(
      IClientController clientController, AvailabilityPeriodsSettingsMapper mapper,
      OrderedWeekDaysFactory orderedWeekDaysFactory, IDateFormatFactory dateFormatFactory,
      ISessionController sessionController, IClock clock,
      IGetNeedToLogOutUC getNeedToLogOutUC, SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new AvailabilityPeriodsSettingsViewModel(clientController, mapper, orderedWeekDaysFactory, dateFormatFactory, sessionController, clock, getNeedToLogOutUC, savedStateHandle, scopesProvider, schedulersProvider);
  }
}
