/*
 * Fills the dependency fields of a TabletSuperexpressOutcomesFragment from eight javax.inject
 * providers. The constructor or create only stores one provider per dependency. Later,
 * injectMembers calls get() on each provider and passes the result to the matching static setter
 * on BaseFragment_MembersInjector. Providers are read at injection time, not at construction, so
 * each provider's scoping decides whether fragments share one instance.
 */
package com.meldalor.superexpress.tablet.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressOutcomesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers only, never resolved values, so one injector can serve many fragment instances
 * over time.
 */
public final class TabletSuperexpressOutcomesFragment_MembersInjector
    implements MembersInjector<TabletSuperexpressOutcomesFragment> {
  private final Provider<ITabletSuperexpressOutcomesViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Makes no calls on the providers, so building the injector creates no dependencies; a null
   * provider is stored as is and only fails with a NullPointerException once injectMembers calls
   * get() on it.
   */
  public TabletSuperexpressOutcomesFragment_MembersInjector(
      Provider<ITabletSuperexpressOutcomesViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and delegates to it; returning
   * the MembersInjector interface keeps callers independent of this class.
   */
  public static MembersInjector<TabletSuperexpressOutcomesFragment> create(
      Provider<ITabletSuperexpressOutcomesViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new TabletSuperexpressOutcomesFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * Resolves the providers in a fixed order, view model first and intent handler last, writing
   * each value straight into the instance; if one get() throws, fields set earlier stay set and
   * later ones stay unset.
   */
  @Override
  public void injectMembers(TabletSuperexpressOutcomesFragment instance) {
    // Every value goes through BaseFragment_MembersInjector's setters, so this fragment type
    // receives only these eight inherited dependencies and nothing of its own.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
