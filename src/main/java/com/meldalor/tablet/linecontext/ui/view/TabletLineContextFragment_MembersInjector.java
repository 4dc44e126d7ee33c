/*
 * Injects the dependencies of TabletLineContextFragment, keeping one Provider for each of them.
 * injectMembers draws one value from each provider and writes it into the fragment. Eight of the
 * values go through BaseFragment_MembersInjector's static setters, for fields the base fragment
 * holds. The clock and restrictionNavigatorHandler go through this class's own static methods,
 * which write the fragment's fields directly. create is a static factory that does the same as the
 * constructor.
 */
package com.meldalor.tablet.linecontext.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.tablet.linecontext.ui.viewmodel.ITabletLineContextViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TabletLineContextFragment_MembersInjector implements MembersInjector<TabletLineContextFragment> {
  /**
   * Providers are only stored here and are resolved in injectMembers, so each injection asks them
   * again; whether that yields a new or a shared instance depends on how the binding is scoped.
   */
  private final Provider<ITabletLineContextViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider;

  public TabletLineContextFragment_MembersInjector(
      Provider<ITabletLineContextViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.restrictionNavigatorHandlerProvider = restrictionNavigatorHandlerProvider;
  }

  /**
   * Takes the same ten providers, in the same order as the constructor, and only passes them to
   * it.
   */
  public static MembersInjector<TabletLineContextFragment> create(
      Provider<ITabletLineContextViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider) {
    return new TabletLineContextFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, clockProvider, restrictionNavigatorHandlerProvider);
  }

  @Override
  public void injectMembers(TabletLineContextFragment instance) {
    // The base-fragment fields are written first and the fragment's own two last; get() is called
    // once per provider per injection.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The clock is written through this class's own setter, not the base injector's, because it
    // belongs to the fragment itself.
    injectClock(instance, clockProvider.get());
    injectRestrictionNavigatorHandler(instance, restrictionNavigatorHandlerProvider.get());
  }

  /**
   * The annotation names the field this method writes, and the direct assignment needs that field
   * to be reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment.clock")
  public static void injectClock(TabletLineContextFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment.restrictionNavigatorHandler")
  public static void injectRestrictionNavigatorHandler(TabletLineContextFragment instance,
      IRestrictionNavigationHandler restrictionNavigatorHandler) {
    // A plain field write like injectClock, with no null check, so a null from the provider is
    // stored as it is.
    instance.restrictionNavigatorHandler = restrictionNavigatorHandler;
  }
}
