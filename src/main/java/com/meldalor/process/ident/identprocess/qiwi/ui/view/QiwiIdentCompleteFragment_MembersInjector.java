/*
 * Injects the dependencies of QiwiIdentCompleteFragment, a non-generic page whose view model type
 * is fixed to IQiwiIdentCompleteViewModel. Nine providers are stored at construction and resolved
 * only inside injectMembers. The first eight values go through the static setters of
 * BaseFragment_MembersInjector, and AppFeatures then goes through this class's own setter. That
 * setter is public and static, so a caller can also use it alone to assign AppFeatures without
 * running the full injection.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCompleteViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Bound to the concrete QiwiIdentCompleteFragment, unlike the generic base-page injectors, so it
 * carries no type parameters.
 */
public final class QiwiIdentCompleteFragment_MembersInjector implements MembersInjector<QiwiIdentCompleteFragment> {
  /**
   * Fixed to IQiwiIdentCompleteViewModel, so the component must bind exactly that interface for
   * this fragment.
   */
  private final Provider<IQiwiIdentCompleteViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only dependency specific to this fragment; it is written into the fragment's appFeatures
   * field after all base values.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  public QiwiIdentCompleteFragment_MembersInjector(
      Provider<IQiwiIdentCompleteViewModel> viewModelProvider,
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
   * Static factory for components; it packs the nine providers into a new injector and resolves
   * none of them.
   */
  public static MembersInjector<QiwiIdentCompleteFragment> create(
      Provider<IQiwiIdentCompleteViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new QiwiIdentCompleteFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(QiwiIdentCompleteFragment instance) {
    // The inherited dependencies are applied in a fixed order, each value requested from its
    // provider at injection time rather than when the injector was built.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last, so appFeatures is only assigned once all eight base-fragment values are set.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Names the field this setter writes. The setter assigns appFeatures directly, which requires
   * that field to remain accessible from this package.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment.appFeatures")
  public static void injectAppFeatures(QiwiIdentCompleteFragment instance,
      AppFeatures appFeatures) {
    // Direct assignment with no null check: a null from appFeaturesProvider is stored unchanged,
    // and a second call overwrites the earlier value.
    instance.appFeatures = appFeatures;
  }
}
