/*
 * Fills the dependency fields of a CardIdentOrchestratorFragment from nine Providers stored at
 * construction. injectMembers calls get() on each Provider and passes the result to static setters
 * on ancestor injectors. Eight values go through BaseFragment_MembersInjector and the child
 * fragment injector goes through ProcessOrchestratorFragment_MembersInjector. It takes no
 * analytics controller, so nothing here goes through the card-ident page base injector that the
 * page fragments use.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator;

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
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardIdentOrchestratorFragment_MembersInjector implements MembersInjector<CardIdentOrchestratorFragment> {
  /**
   * The orchestrator's own view model type, stored through the same BaseFragment view model setter
   * the page fragments use.
   */
  private final Provider<ICardIdentOrchestratorViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies a dagger.android DispatchingAndroidInjector, which picks an injector by the runtime
   * class of the object it is given and fails if no injector is bound for that class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  /**
   * Only stores the Providers; no dependency, including the dispatching injector, is built until
   * injectMembers runs.
   */
  public CardIdentOrchestratorFragment_MembersInjector(
      Provider<ICardIdentOrchestratorViewModel> viewModelProvider,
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
   * Static factory equivalent to the constructor, forwarding all nine Providers in the same order
   * and returning only the MembersInjector interface.
   */
  public static MembersInjector<CardIdentOrchestratorFragment> create(
      Provider<ICardIdentOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new CardIdentOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CardIdentOrchestratorFragment instance) {
    // The eight BaseFragment fields are set in the same order as in the page fragment injectors,
    // so the shared part of injection matches across these screens.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // This call replaces the analytics step of the page injectors and sets the child injector
    // field at the ProcessOrchestratorFragment level. Without it, that field stays unassigned by
    // this injector.
    ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
