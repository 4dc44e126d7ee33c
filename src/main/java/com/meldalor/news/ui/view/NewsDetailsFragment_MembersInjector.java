/*
 * Fills the injectable fields of a NewsDetailsFragment from nine providers. Eight values are
 * passed to static methods of BaseFragment_MembersInjector, the same helpers other fragments use.
 * The ninth, the feature flags, is written straight into this fragment's own appFeatures field.
 * The constructor and create only store the providers. injectMembers reads each provider once per
 * call, in statement order. Calling it again overwrites every injected value with freshly resolved
 * ones.
 */
package com.meldalor.news.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.news.ui.viewmodel.INewsDetailsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  /**
   * Typed to INewsDetailsViewModel, so the shared base injection receives the detail-specific view
   * model.
   */
  private final Provider<INewsDetailsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only provider whose value goes to a field of this fragment class rather than through the base
   * helpers.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Stores references only; no provider is called until injectMembers, so a provider that fails
   * surfaces at injection time.
   */
  public NewsDetailsFragment_MembersInjector(
      Provider<INewsDetailsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<NewsDetailsFragment> create(
      Provider<INewsDetailsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new NewsDetailsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(NewsDetailsFragment instance) {
    // Base-level fields are filled first, starting with the view model, in a fixed order: view
    // model, dialogs, typefaces, session and profile watchers, in-app popups, router, intent
    // handler.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Set last, after all base-level injections have run.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Because the field is assigned
   * directly, it must stay accessible from this package for this to compile.
   */
  @InjectedFieldSignature("com.meldalor.news.ui.view.NewsDetailsFragment.appFeatures")
  public static void injectAppFeatures(NewsDetailsFragment instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
