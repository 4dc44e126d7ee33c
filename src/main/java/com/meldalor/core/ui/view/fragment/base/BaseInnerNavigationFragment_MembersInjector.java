/*
 * Fills a BaseInnerNavigationFragment with the same eight collaborators a BaseFragment receives,
 * using one provider per field. injectMembers passes the instance to
 * BaseFragment_MembersInjector's static setters, so the fragment type must be a BaseFragment
 * subtype. Every field written here belongs to BaseFragment, and this injector sets no other
 * field. Values are drawn and assigned in the same order as in the BaseFragment injector.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Declared on BaseInnerNavigationFragment<VM> so it can be requested as that type's
 * MembersInjector. Its provider fields mirror those of BaseFragment_MembersInjector one for one.
 */
public final class BaseInnerNavigationFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseInnerNavigationFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Parameters arrive in the same order as BaseFragment_MembersInjector's constructor, and each
   * provider is kept as given.
   */
  public BaseInnerNavigationFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Nothing is cached: each call returns a new injector bound to the providers passed in.
   */
  public static <VM extends IViewModel> MembersInjector<BaseInnerNavigationFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BaseInnerNavigationFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BaseInnerNavigationFragment<VM> instance) {
    // Delegating to the BaseFragment setters keeps the assignment logic for these fields in one
    // class. Renaming or retyping a field in BaseFragment therefore affects both injectors through
    // those methods.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // If any earlier provider throws, this line is not reached and the intent handler stays unset.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
