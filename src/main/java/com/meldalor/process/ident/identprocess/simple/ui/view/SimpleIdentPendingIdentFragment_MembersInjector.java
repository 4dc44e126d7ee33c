/*
 * Fills the injectable fields of a SimpleIdentPendingIdentFragment from eight providers held since
 * construction. A caller gets the injector from create or the constructor, then calls
 * injectMembers once per fragment instance. That call reads each provider in turn and passes its
 * value to the matching static setter on BaseFragment_MembersInjector. Unlike the sibling page
 * injectors in this package, it sets no analytics controller, so every field it touches is written
 * through the base helpers.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentPendingIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so a single injector can be reused across fragment instances without
 * carrying anything from one injection to the next.
 */
public final class SimpleIdentPendingIdentFragment_MembersInjector implements MembersInjector<SimpleIdentPendingIdentFragment> {
  /**
   * This is the one provider whose type belongs to this screen; the other seven have the same
   * types as in the sibling injectors.
   */
  private final Provider<ISimpleIdentPendingIdentViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Assigns the providers as given without any validation, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public SimpleIdentPendingIdentFragment_MembersInjector(
      Provider<ISimpleIdentPendingIdentViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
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
   * Delegates straight to the constructor and exposes the result as the MembersInjector interface.
   */
  public static MembersInjector<SimpleIdentPendingIdentFragment> create(
      Provider<ISimpleIdentPendingIdentViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new SimpleIdentPendingIdentFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * Each call asks every provider for a value again, so how many distinct objects the fragment
   * sees depends on the providers' own scoping, not on this class.
   */
  @Override
  public void injectMembers(SimpleIdentPendingIdentFragment instance) {
    // Order matters only on failure: if a get call throws, the fields set above it remain set
    // while the ones below remain unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // The intent handler is the last value written here; no page-level analytics step follows,
    // unlike in the processing, INN and SMS-code injectors.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
