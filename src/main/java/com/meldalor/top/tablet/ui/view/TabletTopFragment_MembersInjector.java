/*
 * Fills the injectable fields of a TabletTopFragment from eleven Dagger Provider objects, captured
 * once when the injector is built. Each call to injectMembers asks every provider for a value with
 * get() and writes it into the fragment. The first eight values go through
 * BaseFragment_MembersInjector's static setters into the base-fragment fields. The last three go
 * through this class's own static setters into the fragment's adapter fields. No state is kept
 * between calls apart from the providers themselves.
 */
package com.meldalor.top.tablet.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.top.tablet.ui.viewmodel.ITabletTopViewModel;
import com.meldalor.top.ui.adapter.entities.TopAdapter;
import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter;
import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TabletTopFragment_MembersInjector implements MembersInjector<TabletTopFragment> {
  /**
   * The providers are stored rather than their values, so every injectMembers call asks them again
   * and the providers decide whether an instance is new or shared.
   */
  private final Provider<ITabletTopViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<TopAdapter> entitiesAdapterProvider;

  private final Provider<SmartFiltersAdapter> smartFiltersAdapterProvider;

  private final Provider<TournamentsAdapter> tournamentsAdapterProvider;

  /**
   * Stores the providers without checking them; a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public TabletTopFragment_MembersInjector(Provider<ITabletTopViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<TopAdapter> entitiesAdapterProvider,
      Provider<SmartFiltersAdapter> smartFiltersAdapterProvider,
      Provider<TournamentsAdapter> tournamentsAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.entitiesAdapterProvider = entitiesAdapterProvider;
    this.smartFiltersAdapterProvider = smartFiltersAdapterProvider;
    this.tournamentsAdapterProvider = tournamentsAdapterProvider;
  }

  /**
   * Static entry point that passes all eleven providers straight to the constructor in the same
   * order.
   */
  public static MembersInjector<TabletTopFragment> create(
      Provider<ITabletTopViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<TopAdapter> entitiesAdapterProvider,
      Provider<SmartFiltersAdapter> smartFiltersAdapterProvider,
      Provider<TournamentsAdapter> tournamentsAdapterProvider) {
    return new TabletTopFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
        typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
        inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider,
        entitiesAdapterProvider, smartFiltersAdapterProvider, tournamentsAdapterProvider);
  }

  /**
   * Base-class fields are written first, then the three adapter fields. Each provider's get() runs
   * once per call, so injecting the same fragment twice overwrites every field with what the
   * providers return the second time.
   */
  @Override
  public void injectMembers(TabletTopFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance,
        inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The adapter fields belong to TabletTopFragment itself, so they use this class's setters
    // rather than the base injector.
    injectEntitiesAdapter(instance, entitiesAdapterProvider.get());
    injectSmartFiltersAdapter(instance, smartFiltersAdapterProvider.get());
    injectTournamentsAdapter(instance, tournamentsAdapterProvider.get());
  }

  /**
   * The annotation names the exact field written; the field must keep this name and stay visible
   * to this package, since it is assigned directly.
   */
  @InjectedFieldSignature("com.meldalor.top.tablet.ui.view.TabletTopFragment.entitiesAdapter")
  public static void injectEntitiesAdapter(TabletTopFragment instance,
      TopAdapter entitiesAdapter) {
    instance.entitiesAdapter = entitiesAdapter;
  }

  /**
   * Same direct field assignment as injectEntitiesAdapter, for the smart-filters adapter.
   */
  @InjectedFieldSignature("com.meldalor.top.tablet.ui.view.TabletTopFragment.smartFiltersAdapter")
  public static void injectSmartFiltersAdapter(TabletTopFragment instance,
      SmartFiltersAdapter smartFiltersAdapter) {
    instance.smartFiltersAdapter = smartFiltersAdapter;
  }

  /**
   * Same direct field assignment, for the tournaments adapter.
   */
  @InjectedFieldSignature("com.meldalor.top.tablet.ui.view.TabletTopFragment.tournamentsAdapter")
  public static void injectTournamentsAdapter(TabletTopFragment instance,
      TournamentsAdapter tournamentsAdapter) {
    instance.tournamentsAdapter = tournamentsAdapter;
  }
}
