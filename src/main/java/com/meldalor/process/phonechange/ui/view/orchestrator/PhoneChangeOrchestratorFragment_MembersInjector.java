/*
 * Fills the injectable fields of a PhoneChangeOrchestratorFragment from nine Dagger providers that
 * the injector holds from construction onward. Building the injector resolves nothing. Each call
 * to injectMembers asks every provider for a value at that moment and hands it to static
 * assignment helpers on the BaseFragment and ProcessOrchestratorFragment injectors. One injector
 * can therefore serve many fragment instances, and whether those fragments share objects depends
 * only on how each provider is bound.
 */
package com.meldalor.process.phonechange.ui.view.orchestrator;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment_MembersInjector;
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so resolution waits until a fragment exists and is injected;
 * the injector keeps no per-fragment state.
 */
public final class PhoneChangeOrchestratorFragment_MembersInjector
    implements MembersInjector<PhoneChangeOrchestratorFragment> {
  private final Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Provider for the DispatchingAndroidInjector, kept apart from the other eight because its
   * assignment goes through the ProcessOrchestratorFragment helper rather than the BaseFragment
   * one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException at the first injectMembers call.
   */
  public PhoneChangeOrchestratorFragment_MembersInjector(
      Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider,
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
   * Static entry point equivalent to the constructor. Every parameter here has a distinct Provider
   * type, so passing arguments in the wrong order fails to compile.
   */
  public static MembersInjector<PhoneChangeOrchestratorFragment> create(
      Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new PhoneChangeOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  /**
   * Resolves the providers one by one in field order. If a get() throws, the fields before it are
   * already set on the instance and those after it stay unset.
   */
  @Override
  public void injectMembers(PhoneChangeOrchestratorFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last, after all BaseFragment fields are assigned, so the child fragment injector is in
    // place once injectMembers returns.
    ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
