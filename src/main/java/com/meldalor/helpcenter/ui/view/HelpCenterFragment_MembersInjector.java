/*
 * Fills the dependencies of a HelpCenterFragment through Dagger's MembersInjector contract. Nine
 * providers are captured once, by the constructor or create, and held in final fields. Each
 * injectMembers call fetches one value per provider. The first eight go to
 * BaseFragment_MembersInjector's static setters for base-fragment members, and the ninth,
 * AppFeatures, is written straight into the fragment's own appFeatures field by injectAppFeatures.
 * Base-class members are filled first and the fragment-specific field last.
 */
package com.meldalor.helpcenter.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final Provider<IHelpCenterViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider beyond the base-fragment set, and its value is the only thing this injector
   * assigns directly on HelpCenterFragment.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Every parameter has a distinct type, so swapping two arguments does not compile. Nulls are not
   * checked, though, so a null provider surfaces only later, inside injectMembers.
   */
  public HelpCenterFragment_MembersInjector(Provider<IHelpCenterViewModel> viewModelProvider,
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
   * Same as calling the constructor, but the result is typed as MembersInjector, which keeps
   * callers independent of this concrete class.
   */
  public static MembersInjector<HelpCenterFragment> create(
      Provider<IHelpCenterViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new HelpCenterFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
  }

  /**
   * Calls get() on each provider every time it runs, so two fragments injected in turn receive
   * shared or separate objects according to each provider's scope. If an earlier get() throws,
   * appFeatures is never set.
   */
  @Override
  public void injectMembers(HelpCenterFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method fills. Because the body assigns
   * the field directly, appFeatures has to be visible from this package; a null argument is stored
   * unchanged.
   */
  @InjectedFieldSignature("com.meldalor.helpcenter.ui.view.HelpCenterFragment.appFeatures")
  public static void injectAppFeatures(HelpCenterFragment instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
