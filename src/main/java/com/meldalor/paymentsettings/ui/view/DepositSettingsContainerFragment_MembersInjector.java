/*
 * Fills a DepositSettingsContainerFragment's dependencies from nine providers that are held from
 * construction onward. injectMembers passes the first eight values to the base fragment's
 * injection helpers, then assigns the fragment's own child fragment injector. As a result, the
 * inherited members are always set before the subclass member. Every call to injectMembers asks
 * each provider for a value again, so whether the same objects are reused depends on how those
 * providers are bound.
 */
package com.meldalor.paymentsettings.ui.view;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.paymentsettings.ui.viewmodel.IDepositSettingsContainerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepositSettingsContainerFragment_MembersInjector implements MembersInjector<DepositSettingsContainerFragment> {
  /**
   * Each field holds a provider, not a value. This injector calls get() on them only inside
   * injectMembers, so nothing is fetched when the injector is built.
   */
  private final Provider<IDepositSettingsContainerViewModel> viewModelProvider;
  private final Provider<IDialogFactory> dialogFactoryProvider;
  private final Provider<TypefaceFactory> typefaceFactoryProvider;
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;
  private final Provider<IProfileController.Watcher> profileWatcherProvider;
  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
  private final Provider<IRouter> routerProvider;
  private final Provider<IIntentHandler> intentHandlerProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DepositSettingsContainerFragment_MembersInjector(
      Provider<IDepositSettingsContainerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // The providers are stored exactly as given and are not checked for null here. A null provider
    // therefore fails only when injectMembers calls it.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DepositSettingsContainerFragment> create(
      Provider<IDepositSettingsContainerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Works the same as calling the constructor. The result is returned as the MembersInjector
    // interface, so callers depend only on injectMembers.
    return new DepositSettingsContainerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DepositSettingsContainerFragment instance) {
    // Each base helper writes one member declared on the base fragment type. Each value is taken
    // from its provider at the moment of the call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The fragment's own member is written last, after all eight base-fragment members have been
    // set.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes. Because the assignment is
   * direct, the field must be visible from this package. Each call overwrites any earlier value,
   * including one set by an earlier injection.
   */
  @InjectedFieldSignature("com.meldalor.paymentsettings.ui.view.DepositSettingsContainerFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(DepositSettingsContainerFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
