/*
 * Fills in the dependencies of a PassportDataCompletionOrchestratorFragment after the fragment
 * object already exists, by taking one value from each of nine providers and passing it to static
 * inject helpers. Eight values go through BaseFragment_MembersInjector. The ninth, a
 * DispatchingAndroidInjector<Object>, goes through ProcessOrchestratorFragment_MembersInjector, so
 * the base-fragment members are handled before the orchestrator-level one. The constructor and
 * create only store the providers, so a binding that cannot be satisfied fails when injectMembers
 * runs, not when the injector is built.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator;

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
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, which sets dependencies on an instance that was
 * constructed somewhere else, so nothing here creates the fragment.
 */
public final class PassportDataCompletionOrchestratorFragment_MembersInjector implements MembersInjector<PassportDataCompletionOrchestratorFragment> {
  /**
   * Each field holds a provider rather than a resolved value, so the lookup is deferred until
   * every injectMembers call.
   */
  private final Provider<IPassportDataCompletionOrchestratorViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The one provider whose value goes to ProcessOrchestratorFragment_MembersInjector instead of
   * the base-fragment helpers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  /**
   * Only assigns the nine providers and never calls get() on them, so building the injector
   * resolves nothing in the dependency graph.
   */
  public PassportDataCompletionOrchestratorFragment_MembersInjector(
      Provider<IPassportDataCompletionOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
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
   * Static equivalent of the constructor, with the same argument order; every parameter has a
   * distinct Provider type, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<PassportDataCompletionOrchestratorFragment> create(
      Provider<IPassportDataCompletionOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new PassportDataCompletionOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  /**
   * Calls get() on each provider once per call, in field order, so injecting the same fragment
   * twice asks every provider again.
   */
  @Override
  public void injectMembers(PassportDataCompletionOrchestratorFragment instance) {
    // The eight base-fragment helpers run first and in a fixed order; if a provider throws, the
    // members after it are left untouched.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last, after every base-fragment helper, so the orchestrator-level member is set on an
    // instance whose base members have already been handled.
    ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
