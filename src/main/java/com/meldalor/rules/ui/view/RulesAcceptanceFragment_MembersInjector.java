/*
 * Fills the base-fragment dependencies of a RulesAcceptanceFragment. All eight values go through
 * the static setters of BaseFragment_MembersInjector, and this injector writes no field specific
 * to RulesAcceptanceFragment. Providers are captured by the constructor or by create and are
 * called only when injectMembers runs, once per field on each injection. Because the fragment is
 * injected after it is constructed, anything in it that uses these fields has to wait until
 * injectMembers has returned.
 */
package com.meldalor.rules.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.rules.ui.viewmodel.IRulesAcceptanceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesAcceptanceFragment_MembersInjector implements MembersInjector<RulesAcceptanceFragment> {
  /**
   * Supplies the rules-acceptance view model interface. This is the only provider whose type
   * differs from the filter-fragment injector; the other seven dependency types are the same.
   */
  private final Provider<IRulesAcceptanceViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Holds each provider unresolved. The two Watcher providers have distinct types, so swapping
   * them is rejected at compile time rather than injecting the wrong watcher.
   */
  public RulesAcceptanceFragment_MembersInjector(Provider<IRulesAcceptanceViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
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
   * Forwards to the constructor with the same argument order and returns the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<RulesAcceptanceFragment> create(
      Provider<IRulesAcceptanceViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new RulesAcceptanceFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(RulesAcceptanceFragment instance) {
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
