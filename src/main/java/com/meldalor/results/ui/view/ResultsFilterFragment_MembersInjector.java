/*
 * Fills the dependency fields that a ResultsFilterFragment inherits from its base fragment. The
 * constructor and create only store eight providers. Each call to injectMembers takes one value
 * from every provider and passes it to the matching static setter of BaseFragment_MembersInjector,
 * so every field written here belongs to the base class. Dagger calls injectMembers on a fragment
 * that already exists, so fragment code that reads these fields must run after that call returns.
 */
package com.meldalor.results.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.results.ui.viewmodel.IResultsFilterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultsFilterFragment_MembersInjector implements MembersInjector<ResultsFilterFragment> {
  /**
   * This provider is typed to the results-filter view model interface. The setter it feeds,
   * BaseFragment_MembersInjector.injectViewModel, is also called by the other fragment injectors
   * in this package set, each with its own view model type.
   */
  private final Provider<IResultsFilterViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only references are kept and no provider is called here. A binding that fails to resolve
   * therefore fails later, inside injectMembers, and not while the injector is being built.
   */
  public ResultsFilterFragment_MembersInjector(Provider<IResultsFilterViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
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
   * Forwards unchanged to the constructor and returns the result as the MembersInjector interface,
   * which is the type Dagger uses for injection.
   */
  public static MembersInjector<ResultsFilterFragment> create(
      Provider<IResultsFilterViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new ResultsFilterFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(ResultsFilterFragment instance) {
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
