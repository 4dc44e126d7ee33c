/*
 * Fills the injectable fields of an IdentLevelFragment from nine providers. The constructor and
 * create only store the providers; values are obtained when injectMembers runs, once per provider
 * per call. Eight values are handed to the static setters of BaseFragment_MembersInjector,
 * starting with the view model. The last, appFeatures, is written straight into the fragment's own
 * field through injectAppFeatures. Because injectAppFeatures is static, it can also set that one
 * field alone without building the whole injector.
 */
package com.meldalor.process.ident.identlevel.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identlevel.ui.viewmodel.IIdentLevelViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IdentLevelFragment_MembersInjector implements MembersInjector<IdentLevelFragment> {
  /**
   * Supplies the view model that injectViewModel sets. The provider's type fixes it to
   * IIdentLevelViewModel, matching the view model that IdentLevelModule's factory produces.
   */
  private final Provider<IIdentLevelViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  /**
   * Session and profile watchers are nested Watcher types of their controllers and are injected as
   * separate dependencies.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Used only by injectAppFeatures. Unlike the other eight, it is not routed through the base
   * fragment's setters.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Providers are stored without checks. A null provider only surfaces as a NullPointerException
   * when injectMembers calls get() on it.
   */
  public IdentLevelFragment_MembersInjector(
      Provider<IIdentLevelViewModel> viewModelProvider,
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
   * Returns the injector as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this concrete class.
   */
  public static MembersInjector<IdentLevelFragment> create(
      Provider<IIdentLevelViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new IdentLevelFragment_MembersInjector(viewModelProvider,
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
  public void injectMembers(IdentLevelFragment instance) {
    // The view model is set first and appFeatures last. Code that runs between these steps, or
    // before injectMembers, sees whatever those fields held before.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Each call resolves the provider again, so injecting the same fragment twice may replace
    // appFeatures with a different instance, depending on the provider's scope.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment.appFeatures")
  public static void injectAppFeatures(IdentLevelFragment instance, AppFeatures appFeatures) {
    // Plain field assignment from this class, which lives in the same package, so appFeatures must
    // not be private on the fragment.
    instance.appFeatures = appFeatures;
  }
}
