/*
 * Supplies a ProfileFragment's dependencies from one Provider per dependency. The providers are
 * stored at construction, and injectMembers calls get on each of them. Eight of the values are
 * handed to BaseFragment_MembersInjector's static setters, and the child fragment injector is
 * written straight into the fragment. create is a static factory that takes the same arguments as
 * the constructor, in the same order.
 */
package com.meldalor.operations.ui.view;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.operations.ui.viewmodel.IProfileViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * A provider is asked for a value only when injectMembers runs, never when this injector is
   * built.
   */
  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IProfileViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  /**
   * The parameter order differs from the field order, but each parameter has its own Provider
   * type, so a swapped argument fails to compile instead of mixing dependencies.
   */
  public ProfileFragment_MembersInjector(
      Provider<IProfileViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.routerProvider = routerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<IProfileViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    // Returns the injector typed only as MembersInjector, so callers depend on the interface and
    // not on this class.
    return new ProfileFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each provider's get is called once per injectMembers call. Injecting the same fragment twice
    // asks each provider again and overwrites the earlier values.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The child fragment injector is set last, after every field declared for the base fragment
    // has been filled.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes. The assignment compiles only while
   * childFragmentInjector is not private on ProfileFragment, which sits in this same package.
   */
  @InjectedFieldSignature("com.meldalor.operations.ui.view.ProfileFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(ProfileFragment instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
