/*
 * Fills the dependency fields of an IdentOrchestratorFragment after the fragment has been created,
 * using one javax.inject Provider per field. The constructor or the static create method stores
 * nine providers. Each injectMembers call then asks every provider for a value and hands it to a
 * field setter of the fragment's class hierarchy. Eight values go through
 * BaseFragment_MembersInjector and the last one through
 * ProcessOrchestratorFragment_MembersInjector. Because nothing is cached, injecting the same
 * fragment again repeats all nine lookups.
 */
package com.meldalor.process.ident.identprocess.common.ui.view.orchestrator;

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
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The type parameter OVM ties the view model provider to the fragment's own orchestrator view
 * model type, so an injector built for one OVM cannot be applied to a fragment declared with
 * another.
 */
public final class IdentOrchestratorFragment_MembersInjector<OVM extends IIdentOrchestratorViewModel<?>> implements MembersInjector<IdentOrchestratorFragment<OVM>> {
  /**
   * Typed as OVM rather than as the base interface, so the concrete orchestrator view model
   * reaches injectViewModel with its full type.
   */
  private final Provider<OVM> viewModelMembersInjectorProvider;

  private final Provider<IDialogFactory> dialogFactoryMembersInjectorProvider;

  private final Provider<TypefaceFactory> typefaceFactoryMembersInjectorProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherMembersInjectorProvider;

  private final Provider<IProfileController.Watcher> profileWatcherMembersInjectorProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCMembersInjectorProvider;

  private final Provider<IRouter> routerMembersInjectorProvider;

  private final Provider<IIntentHandler> intentHandlerMembersInjectorProvider;

  /**
   * Supplies the dispatching injector for the fragment's children. It is the only value routed to
   * the ProcessOrchestratorFragment setter rather than to the BaseFragment ones.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorMembersInjectorProvider;

  public IdentOrchestratorFragment_MembersInjector(
      Provider<OVM> viewModelMembersInjectorProvider,
      Provider<IDialogFactory> dialogFactoryMembersInjectorProvider,
      Provider<TypefaceFactory> typefaceFactoryMembersInjectorProvider,
      Provider<ISessionController.Watcher> sessionWatcherMembersInjectorProvider,
      Provider<IProfileController.Watcher> profileWatcherMembersInjectorProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCMembersInjectorProvider,
      Provider<IRouter> routerMembersInjectorProvider,
      Provider<IIntentHandler> intentHandlerMembersInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorMembersInjectorProvider) {
    // No null checks are made here. A null provider only fails, with a NullPointerException, when
    // injectMembers calls get() on it.
    this.viewModelMembersInjectorProvider = viewModelMembersInjectorProvider;
    this.dialogFactoryMembersInjectorProvider = dialogFactoryMembersInjectorProvider;
    this.typefaceFactoryMembersInjectorProvider = typefaceFactoryMembersInjectorProvider;
    this.sessionWatcherMembersInjectorProvider = sessionWatcherMembersInjectorProvider;
    this.profileWatcherMembersInjectorProvider = profileWatcherMembersInjectorProvider;
    this.inAppMessagingPopupsUCMembersInjectorProvider = inAppMessagingPopupsUCMembersInjectorProvider;
    this.routerMembersInjectorProvider = routerMembersInjectorProvider;
    this.intentHandlerMembersInjectorProvider = intentHandlerMembersInjectorProvider;
    this.childFragmentInjectorMembersInjectorProvider = childFragmentInjectorMembersInjectorProvider;
  }

  /**
   * Static counterpart of the constructor that lets the argument types fix OVM. It returns the
   * MembersInjector interface, so callers depend on nothing specific to this class.
   */
  public static <OVM extends IIdentOrchestratorViewModel<?>> MembersInjector<IdentOrchestratorFragment<OVM>> create(
      Provider<OVM> viewModelMembersInjectorProvider,
      Provider<IDialogFactory> dialogFactoryMembersInjectorProvider,
      Provider<TypefaceFactory> typefaceFactoryMembersInjectorProvider,
      Provider<ISessionController.Watcher> sessionWatcherMembersInjectorProvider,
      Provider<IProfileController.Watcher> profileWatcherMembersInjectorProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCMembersInjectorProvider,
      Provider<IRouter> routerMembersInjectorProvider,
      Provider<IIntentHandler> intentHandlerMembersInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorMembersInjectorProvider) {
    return new IdentOrchestratorFragment_MembersInjector<OVM>(viewModelMembersInjectorProvider, dialogFactoryMembersInjectorProvider, typefaceFactoryMembersInjectorProvider, sessionWatcherMembersInjectorProvider, profileWatcherMembersInjectorProvider, inAppMessagingPopupsUCMembersInjectorProvider, routerMembersInjectorProvider, intentHandlerMembersInjectorProvider, childFragmentInjectorMembersInjectorProvider);
  }

  @Override
  public void injectMembers(IdentOrchestratorFragment<OVM> instance) {
    // Each provider is queried once per call, in field order. Whether get() yields a new or a
    // shared object depends on how that provider is bound, not on this method.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerMembersInjectorProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerMembersInjectorProvider.get());
    // Runs last, after the eight BaseFragment setters. The calls run in plain sequence, so if any
    // earlier get() throws, this field and every later one stay unset.
    ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorMembersInjectorProvider.get());
  }
}
