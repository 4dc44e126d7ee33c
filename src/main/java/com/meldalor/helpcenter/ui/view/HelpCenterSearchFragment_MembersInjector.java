/*
 * Fills the dependencies of a HelpCenterSearchFragment through Dagger's MembersInjector contract.
 * Nine providers are captured once, through the constructor or create, and kept in final fields.
 * Each injectMembers call pulls one value from every provider. Eight of those values reach the
 * fragment's inherited members through BaseFragment_MembersInjector's static setters, while the
 * IClock value is assigned to the fragment's own clock field by injectClock, after the base-class
 * members are set.
 */
package com.meldalor.helpcenter.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterSearchViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpCenterSearchFragment_MembersInjector implements MembersInjector<HelpCenterSearchFragment> {
  private final Provider<IHelpCenterSearchViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The single dependency specific to the search fragment, and the only value this injector
   * assigns directly to a field of HelpCenterSearchFragment.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Each parameter type is distinct, so a swapped argument fails to compile. Null providers are
   * accepted without checks and only fail later, when injectMembers calls get() on them.
   */
  public HelpCenterSearchFragment_MembersInjector(
      Provider<IHelpCenterSearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as the MembersInjector
   * interface type so the concrete class stays out of callers' signatures.
   */
  public static MembersInjector<HelpCenterSearchFragment> create(
      Provider<IHelpCenterSearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider) {
    return new HelpCenterSearchFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, clockProvider);
  }

  /**
   * Fetches fresh values from the providers on every call, so whether two injected fragments share
   * a clock or view model depends on how each provider is scoped. A get() that throws leaves every
   * later member, including clock, unset.
   */
  @Override
  public void injectMembers(HelpCenterSearchFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes. Since the assignment is
   * direct, clock must be accessible from this package; the method is static, so it needs no
   * injector instance, and it stores null unchanged if given null.
   */
  @InjectedFieldSignature("com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment.clock")
  public static void injectClock(HelpCenterSearchFragment instance, IClock clock) {
    instance.clock = clock;
  }
}
