/*
 * Fills nine dependency fields of a WebFragment from nine providers given to create or the
 * constructor. On each injectMembers call every provider is asked once. The first eight values,
 * from the IWebViewModel through the intent handler, go to the static setters of
 * BaseFragment_MembersInjector, which are shared with the MarkupFragment injector. This class
 * itself writes only drawerHostView, through injectDrawerHostView. The only differences from the
 * MarkupFragment injector are the view model type and this last field, so changes to the shared
 * base setters affect both fragments.
 */
package com.meldalor.core.ui.view;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.view.fragment.BaseFragment_MembersInjector;
import com.meldalor.ui.viewmodel.contract.IWebViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<IWebViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Like the other providers, it is asked again on every injectMembers call, so the written value
   * is whatever the provider returns at that moment.
   */
  private final Provider<IDrawerHostView> drawerHostViewProvider;

  /**
   * Each parameter has its own type, so providers passed in the wrong order are a compile error
   * rather than a silent swap of two fields.
   */
  public WebFragment_MembersInjector(Provider<IWebViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<WebFragment> create(Provider<IWebViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    return new WebFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, drawerHostViewProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Base fields are written before drawerHostView; if a provider throws partway, the fields set
    // so far remain and the later ones keep their old values.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
  }

  /**
   * The annotation string names the field this setter writes, so it must change with the field; a
   * null drawerHostView is stored without a check.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.WebFragment.drawerHostView")
  public static void injectDrawerHostView(WebFragment instance, IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }
}
