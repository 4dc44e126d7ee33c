/*
 * Fills the fields of a SimpleIdentCompleteFragment: first the eight shared base fragment
 * dependencies, with the view model typed as ISimpleIdentCompleteViewModel, then the fragment's
 * own AppFeatures. Base fields go through the static setters of BaseFragment_MembersInjector, and
 * appFeatures goes through this class's injectAppFeatures. Each injectMembers call asks all nine
 * providers once, in declaration order. Values are therefore fresh per call unless a provider
 * itself returns a shared instance.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCompleteViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SimpleIdentCompleteFragment_MembersInjector implements MembersInjector<SimpleIdentCompleteFragment> {
  /**
   * Typed to this screen's own view model interface; its value is passed to the base setter
   * injectViewModel.
   */
  private final Provider<ISimpleIdentCompleteViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider beyond the base set; its value lands in
   * SimpleIdentCompleteFragment.appFeatures.
   */
  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Stores the providers without calling them; resolution waits for injectMembers.
   */
  public SimpleIdentCompleteFragment_MembersInjector(
      Provider<ISimpleIdentCompleteViewModel> viewModelProvider,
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
   * Static counterpart of the constructor, typed as the MembersInjector interface so callers see
   * no concrete class.
   */
  public static MembersInjector<SimpleIdentCompleteFragment> create(
      Provider<ISimpleIdentCompleteViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new SimpleIdentCompleteFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
  }

  /**
   * Unlike the page fragment injector, this sets no analytics controller; the ninth value is
   * AppFeatures, written after all base fields. A provider that throws stops the sequence and
   * leaves later fields unset.
   */
  @Override
  public void injectMembers(SimpleIdentCompleteFragment instance) {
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
   * Assigns the field directly, so appFeatures must not be private; the annotation names the field
   * being set, and a null value is stored without a check.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment.appFeatures")
  public static void injectAppFeatures(SimpleIdentCompleteFragment instance,
      AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
