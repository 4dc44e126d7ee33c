/*
 * Fills the dependency fields of a ClubsFragment from nine providers. The constructor or create
 * stores the providers, and each later injectMembers call takes one value from every provider and
 * writes it into the given fragment. Eight values go to fields of the fragment's base class
 * through the shared BaseFragment_MembersInjector helpers. The ninth, a
 * DispatchingAndroidInjector, goes straight into the fragment's own childFragmentInjector field.
 * The providers are the only state and are never replaced, so one injector can fill any number of
 * fragments.
 */
package com.meldalor.club.ui.view;


import com.meldalor.club.ui.viewmodel.IClubsViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ClubsFragment_MembersInjector implements MembersInjector<ClubsFragment> {
  private final Provider<IClubsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies the dagger.android dispatcher for the fragment's childFragmentInjector field; it is
   * the only value here not passed to a base-class helper.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      childFragmentInjectorProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public ClubsFragment_MembersInjector(
      Provider<IClubsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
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

  /**
   * Does the same as the constructor but returns the MembersInjector interface type. Every
   * parameter has a different Provider type, so passing two of them in swapped order does not
   * compile.
   */
  public static MembersInjector<ClubsFragment> create(
      Provider<IClubsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new ClubsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  /**
   * Calls get once per provider on each call, which is nine values per fragment. It writes the
   * base-class fields first and the fragment's own field last. Calling it again on the same
   * fragment overwrites every field with the result of a new get call.
   */
  @Override
  public void injectMembers(ClubsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  /**
   * The annotation names, in a string, the field this method writes; the Java compiler does not
   * check that string against the field.
   */
  @InjectedFieldSignature("com.meldalor.club.ui.view.ClubsFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(
      ClubsFragment instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    // The direct write needs childFragmentInjector to be non-private, because this class reaches
    // it from the same package.
    instance.childFragmentInjector = childFragmentInjector;
  }
}
