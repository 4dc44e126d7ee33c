/*
 * Fills the dependencies of a HelpCenterArticleFeedbackFragment through Dagger's MembersInjector
 * contract. Eight javax.inject providers are captured once, by the constructor or the static
 * create factory, and kept in final fields. Each injectMembers call pulls one value from every
 * provider and passes it to the matching static setter on BaseFragment_MembersInjector. The
 * setters it calls are only those base-class ones; it writes nothing directly onto the fragment
 * itself.
 */
package com.meldalor.helpcenter.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterArticleFeedbackViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterArticleFeedbackFragment_MembersInjector implements MembersInjector<HelpCenterArticleFeedbackFragment> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until injectMembers runs,
   * and the provider's own scoping decides whether repeated injections share one instance or get
   * fresh ones.
   */
  private final Provider<IHelpCenterArticleFeedbackViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * No argument is checked for null, so a null provider is only noticed as a NullPointerException
   * when injectMembers calls its get().
   */
  public HelpCenterArticleFeedbackFragment_MembersInjector(
      Provider<IHelpCenterArticleFeedbackViewModel> viewModelProvider,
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
   * Static factory equivalent to the constructor that returns the MembersInjector interface type,
   * so callers depend only on that contract and not on this class.
   */
  public static MembersInjector<HelpCenterArticleFeedbackFragment> create(
      Provider<IHelpCenterArticleFeedbackViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new HelpCenterArticleFeedbackFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * Values are fetched and set one at a time, starting with the view model and ending with the
   * intent handler; if any get() throws, the members after it stay unset on the fragment.
   */
  @Override
  public void injectMembers(HelpCenterArticleFeedbackFragment instance) {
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
