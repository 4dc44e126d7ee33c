/*
 * Injects the fields of an IdentMethodFullFragment from nine stored providers. Construction and
 * create do nothing beyond keeping the providers; each is resolved once every time injectMembers
 * is called. Eight of the values, the view model first, go through BaseFragment_MembersInjector's
 * static setters. The ninth, appFeatures, is assigned directly to the fragment's own field by
 * injectAppFeatures. injectAppFeatures is static and can set that field on its own, independent of
 * any injector instance.
 */
package com.meldalor.process.ident.identmethodfull.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identmethodfull.ui.viewmodel.IIdentMethodFullViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IdentMethodFullFragment_MembersInjector implements MembersInjector<IdentMethodFullFragment> {
  /**
   * Source of the view model handed to injectViewModel. Its type restricts it to
   * IIdentMethodFullViewModel, the type IdentMethodFullModule's factory returns.
   */
  private final Provider<IIdentMethodFullViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  /**
   * The session and profile Watcher types are nested in their controller interfaces; each comes
   * from its own provider.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Read only by injectAppFeatures, outside the base-fragment setter path used by the other
   * providers.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * No null checks are made. A missing provider fails with a NullPointerException only once
   * injectMembers calls get() on it.
   */
  public IdentMethodFullFragment_MembersInjector(
      Provider<IIdentMethodFullViewModel> viewModelProvider,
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
   * Exposes the injector through the MembersInjector interface, so callers rely only on
   * injectMembers.
   */
  public static MembersInjector<IdentMethodFullFragment> create(
      Provider<IIdentMethodFullViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new IdentMethodFullFragment_MembersInjector(viewModelProvider,
            dialogFactoryProvider,
            typefaceFactoryProvider,
            sessionWatcherProvider,
            profileWatcherProvider,
            inAppMessagingPopupsUCProvider,
            routerProvider,
            intentHandlerProvider,
            appFeaturesProvider);
  }

  @Override
  public void injectMembers(IdentMethodFullFragment instance) {
    // Setting the view model comes first and appFeatures comes last. Any fragment code that reads
    // these fields before injection completes sees their earlier values.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The provider is asked again on every call, so repeated injection of one fragment may swap in
    // a new AppFeatures instance if the provider is unscoped.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Names the exact fragment field that this static setter assigns.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment.appFeatures")
  public static void injectAppFeatures(IdentMethodFullFragment instance, AppFeatures appFeatures) {
    // Direct assignment from a class in the fragment's own package, which requires appFeatures to
    // have at least package access.
    instance.appFeatures = appFeatures;
  }
}
