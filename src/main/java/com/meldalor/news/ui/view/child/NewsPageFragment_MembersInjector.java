/*
 * Fills the injectable fields of a NewsPageFragment from nine Dagger providers. The constructor or
 * the static create factory captures the providers, and injectMembers later calls get on each one
 * once per fragment. Eight of the values go through the base-fragment injector's static setters in
 * a fixed order, and then appFeatures is written into the fragment's own field. No value is
 * resolved until injection time, so each provider's scoping decides whether the fragment gets a
 * shared instance or a new one.
 */
package com.meldalor.news.ui.view.child;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.news.ui.viewmodel.child.INewsPageViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can fill many fragment instances, and each
 * call asks the providers again.
 */
public final class NewsPageFragment_MembersInjector implements MembersInjector<NewsPageFragment> {
  /**
   * Supplies the page's view model, which goes to the base injector's viewModel setter and not to
   * a field declared in this class.
   */
  private final Provider<INewsPageViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This is the only provider whose value goes into a field declared on NewsPageFragment itself,
   * through injectAppFeatures.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Only stores the providers and does not call them, so construction never triggers dependency
   * creation.
   */
  public NewsPageFragment_MembersInjector(Provider<INewsPageViewModel> viewModelProvider,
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
   * A static factory that passes its arguments straight to the constructor, with no checks of its
   * own.
   */
  public static MembersInjector<NewsPageFragment> create(
      Provider<INewsPageViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new NewsPageFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(NewsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // appFeatures is declared on NewsPageFragment, so this class writes it with its own static
    // setter instead of going through the base injector.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Being static, it can be called
   * without an injector instance. The direct assignment requires the appFeatures field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.news.ui.view.child.NewsPageFragment.appFeatures")
  public static void injectAppFeatures(NewsPageFragment instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
