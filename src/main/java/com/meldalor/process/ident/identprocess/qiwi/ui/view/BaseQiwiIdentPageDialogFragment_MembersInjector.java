/*
 * Fills the injectable dependencies of BaseQiwiIdentPageDialogFragment for any pairing of view
 * model type VM and view state S, where VM must be an IBaseQiwiIdentViewModel over that same S.
 * The injector keeps eight providers. When injectMembers runs, it takes one value from each
 * provider and passes it to the matching static setter of BaseFragment_MembersInjector. Every
 * write therefore goes through the base fragment's setters, and this injector sets nothing
 * specific to the dialog class. The fragment instance must already exist when injectMembers is
 * called.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IBaseQiwiIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters repeat the fragment's bounds, so one injector class serves every concrete
 * dialog page. Which view model type is actually supplied is decided by the Provider<VM> handed
 * in.
 */
public final class BaseQiwiIdentPageDialogFragment_MembersInjector<VM extends IBaseQiwiIdentViewModel<S>, S extends QiwiIdentViewState> implements MembersInjector<BaseQiwiIdentPageDialogFragment<VM, S>> {
  /**
   * Supplies the page's view model, whose concrete type is whatever VM the component binds for
   * that page.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public BaseQiwiIdentPageDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Static generic factory that lets callers get a typed injector with VM and S inferred from the
   * providers. It only stores the providers and returns the MembersInjector interface type.
   */
  public static <VM extends IBaseQiwiIdentViewModel<S>, S extends QiwiIdentViewState> MembersInjector<BaseQiwiIdentPageDialogFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BaseQiwiIdentPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BaseQiwiIdentPageDialogFragment<VM, S> instance) {
    // Providers are queried only here, at injection time, so each fragment injected receives
    // whatever the providers return at that moment. The view model is always set first and the
    // intent handler last.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Only base-fragment setters are called, so the dialog class receives exactly these eight
    // dependencies and no others.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
