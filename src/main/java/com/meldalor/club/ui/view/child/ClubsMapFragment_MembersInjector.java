/*
 * Fills the dependency fields of a ClubsMapFragment from nine providers. The constructor or create
 * stores them, and each injectMembers call takes one value from every provider and writes it into
 * the given fragment. The first eight values set base-class fields through the
 * BaseFragment_MembersInjector helpers. The last, an IThemeManager, is written by
 * injectThemeManager into the fragment's own themeManager field. The stored providers are never
 * replaced, so one injector can serve many fragments.
 */
package com.meldalor.club.ui.view.child;

import com.meldalor.club.ui.viewmodel.child.IClubsMapViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ClubsMapFragment_MembersInjector implements MembersInjector<ClubsMapFragment> {
  private final Provider<IClubsMapViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The one provider for a field declared on ClubsMapFragment itself rather than on its base
   * class.
   */
  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * Stores the nine providers unchecked; a null one causes a failure only when injectMembers calls
   * get on it.
   */
  public ClubsMapFragment_MembersInjector(
      Provider<IClubsMapViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the interface. Because every Provider
   * type differs, arguments passed in the wrong order do not compile.
   */
  public static MembersInjector<ClubsMapFragment> create(
      Provider<IClubsMapViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IThemeManager> themeManagerProvider) {
    return new ClubsMapFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, themeManagerProvider);
  }

  /**
   * Draws one value from each provider per call and sets the base-class fields before
   * themeManager. Nothing checks the values or stops a second call, which overwrites all nine
   * fields with new get results.
   */
  @Override
  public void injectMembers(ClubsMapFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * The string in the annotation names the field that this method writes; the Java compiler does
   * not check that the name matches the field.
   */
  @InjectedFieldSignature("com.meldalor.club.ui.view.child.ClubsMapFragment.themeManager")
  public static void injectThemeManager(ClubsMapFragment instance, IThemeManager themeManager) {
    // Assigns the field directly, so themeManager must stay non-private for this same-package
    // class to reach it.
    instance.themeManager = themeManager;
  }
}
