/*
 * Fills the injectable members of a TabletProfileContextFragment from eight providers. The
 * constructor or create only stores the providers. injectMembers resolves each provider once per
 * call and hands the value to the matching static method of BaseFragment_MembersInjector. The
 * fragment must already exist when injectMembers is called, and the injected members are only
 * usable after it returns.
 */
package com.meldalor.operations.tablet.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.operations.tablet.ui.viewmodel.ITabletProfileContextViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabletProfileContextFragment_MembersInjector implements MembersInjector<TabletProfileContextFragment> {
  /**
   * This and the other provider fields are read only inside injectMembers. Nothing is cached
   * between calls, so injecting the same fragment twice gets whatever each provider yields at that
   * moment.
   */
  private final Provider<ITabletProfileContextViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only stores the providers. No dependency is created here, so building the injector does not
   * touch the object graph.
   */
  public TabletProfileContextFragment_MembersInjector(
      Provider<ITabletProfileContextViewModel> viewModelProvider,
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
   * Returns the MembersInjector interface type, so callers hold a plain injector. It wraps the
   * eight providers in a new instance and validates none of them.
   */
  public static MembersInjector<TabletProfileContextFragment> create(
      Provider<ITabletProfileContextViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new TabletProfileContextFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * The steps run in sequence: each one resolves one provider and passes the value straight to a
   * static injector method.
   */
  @Override
  public void injectMembers(TabletProfileContextFragment instance) {
    // The view model is resolved and set first. If any provider below throws, the members set by
    // earlier lines stay set and the later ones stay untouched, leaving the fragment partly
    // injected.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // The intent handler is the last member set; once this returns, all eight members have been
    // assigned.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
