/*
 * Fills the eight injectable fields that a BaseSimpleIdentPageDialogFragment inherits from the
 * shared base fragment: view model, dialog factory, typeface factory, session and profile
 * watchers, in-app popups use case, router and intent handler. Each value comes from its own
 * provider and is written through the static setters of BaseFragment_MembersInjector, so this
 * class only stores providers and forwards values. The type parameters tie the view model provider
 * to the fragment's VM, which must be an IBaseSimpleIdentViewModel over the same view-state type
 * S.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.IBaseSimpleIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSimpleIdentPageDialogFragment_MembersInjector<VM extends IBaseSimpleIdentViewModel<S>, S extends SimpleIdentViewState> implements MembersInjector<BaseSimpleIdentPageDialogFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Providers are stored, not called; nothing is resolved until injectMembers runs, so building
   * the injector does not yet build any dependency.
   */
  public BaseSimpleIdentPageDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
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
   * Static factory that returns the same injector as the constructor, with VM and S inferred from
   * the providers at the call site.
   */
  public static <VM extends IBaseSimpleIdentViewModel<S>, S extends SimpleIdentViewState> MembersInjector<BaseSimpleIdentPageDialogFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BaseSimpleIdentPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * Each call asks every provider once, so a provider that builds new objects gives each injected
   * fragment its own instances; the setters run top to bottom, and an exception from one provider
   * leaves the fields after it unset.
   */
  @Override
  public void injectMembers(BaseSimpleIdentPageDialogFragment<VM, S> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // The dialog variant stops at the intent handler; unlike the page fragment injector, it sets
    // no analytics controller.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
