/*
 * Fills the fields of a BaseSimpleIdentPageFragment. These are the eight it shares with every base
 * fragment, set through the static setters of BaseFragment_MembersInjector, plus its own analytics
 * controller. Each injectMembers call resolves all nine providers once each, in declaration order,
 * and writes the results into the given fragment. The static injectAnalyticsController is public
 * so that injectors of subclasses, such as the one for SimpleIdentConfirmInnFragment, can set the
 * same field without repeating the assignment. VM and S bind the view model provider to a view
 * model whose state type matches the fragment's.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.IBaseSimpleIdentViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseSimpleIdentPageFragment_MembersInjector<VM extends IBaseSimpleIdentViewModel<S>, S extends SimpleIdentViewState> implements MembersInjector<BaseSimpleIdentPageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Ninth provider and the only dependency not covered by the base fragment setters; its value
   * goes into the fragment's own analyticsController field.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only keeps references; no provider is called during construction.
   */
  public BaseSimpleIdentPageFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Same as calling the constructor; the generic bounds are inferred from the providers passed in.
   */
  public static <VM extends IBaseSimpleIdentViewModel<S>, S extends SimpleIdentViewState> MembersInjector<BaseSimpleIdentPageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BaseSimpleIdentPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Base fields are set first and the analytics controller last; if any provider throws, the
   * fragment keeps only the fields set before it.
   */
  @Override
  public void injectMembers(BaseSimpleIdentPageFragment<VM, S> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Routed through this class's own static setter rather than a base one, because the field is
    // declared on BaseSimpleIdentPageFragment itself.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the field directly, so analyticsController must stay visible to this package; the
   * annotation records which field this method sets. A null argument is stored as is, with no
   * check here.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.simple.ui.view.BaseSimpleIdentPageFragment.analyticsController")
  public static <VM extends IBaseSimpleIdentViewModel<S>, S extends SimpleIdentViewState> void injectAnalyticsController(
      BaseSimpleIdentPageFragment<VM, S> instance, IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
