/*
 * Fills the injectable fields of a TabletLineFragment from eleven Dagger providers. The providers
 * are captured once through create or the constructor, and each call to injectMembers pulls one
 * value from every provider and writes it into the given fragment. The first eight values go into
 * fields inherited from the base fragment through the static helpers of
 * BaseFragment_MembersInjector. The last three go into the fragment's own clock, date format
 * factory and anchor adapter fields through this class's static helpers.
 */
package com.meldalor.line.tablet.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.line.tablet.ui.adapter.anchor.TabletLineAnchorAdapter2;
import com.meldalor.line.tablet.ui.viewmodel.ITabletLineViewModel;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state but the providers, so one instance can inject any number of fragments.
 */
public final class TabletLineFragment_MembersInjector implements MembersInjector<TabletLineFragment> {
  /**
   * Providers are stored, not resolved, so no dependency is obtained until injectMembers calls
   * get.
   */
  private final Provider<ITabletLineViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<TabletLineAnchorAdapter2> anchorAdapterProvider;

  /**
   * Takes the providers by position; create passes them through in this same order.
   */
  public TabletLineFragment_MembersInjector(Provider<ITabletLineViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<TabletLineAnchorAdapter2> anchorAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.anchorAdapterProvider = anchorAdapterProvider;
  }

  /**
   * Static factory that returns the injector typed as the Dagger interface, so callers can hold it
   * without naming this class.
   */
  public static MembersInjector<TabletLineFragment> create(
      Provider<ITabletLineViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<TabletLineAnchorAdapter2> anchorAdapterProvider) {
    return new TabletLineFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, clockProvider, dateFormatFactoryProvider, anchorAdapterProvider);
  }

  /**
   * Sets the base fragment fields before the fragment's own. Each get is called once per field on
   * every injection, so whether two fragments receive the same object depends on the binding
   * behind each provider.
   */
  @Override
  public void injectMembers(TabletLineFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // These three writes target fields declared on TabletLineFragment itself rather than on the
    // base class.
    injectClock(instance, clockProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
    injectAnchorAdapter(instance, anchorAdapterProvider.get());
  }

  /**
   * The annotation records the exact field this method writes. The method assigns that field
   * directly, so the field cannot be private, and the method can also be called on its own outside
   * injectMembers.
   */
  @InjectedFieldSignature("com.meldalor.line.tablet.ui.view.TabletLineFragment.clock")
  public static void injectClock(TabletLineFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Same direct assignment as injectClock, here for the date format factory field.
   */
  @InjectedFieldSignature("com.meldalor.line.tablet.ui.view.TabletLineFragment.dateFormatFactory")
  public static void injectDateFormatFactory(TabletLineFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }

  /**
   * Last write made by injectMembers; any value already in the fragment's anchorAdapter field is
   * replaced.
   */
  @InjectedFieldSignature("com.meldalor.line.tablet.ui.view.TabletLineFragment.anchorAdapter")
  public static void injectAnchorAdapter(TabletLineFragment instance,
      TabletLineAnchorAdapter2 anchorAdapter) {
    instance.anchorAdapter = anchorAdapter;
  }
}
