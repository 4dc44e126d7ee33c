/*
 * Assigns the dependencies of a GosuslugiIdentSendSmsCodeFragment following Dagger's
 * MembersInjector contract. The constructor or the static create factory records nine providers,
 * and injectMembers later pulls one value from each. Eight of those values are handed to the
 * BaseFragment_MembersInjector setters, and the analytics controller to
 * BaseGosuslugiIdentPageFragment_MembersInjector. No member declared on this fragment class itself
 * is injected.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GosuslugiIdentSendSmsCodeFragment_MembersInjector implements MembersInjector<GosuslugiIdentSendSmsCodeFragment> {
    /**
     * Typed to the SMS code screen's view model interface; the value is stored through the base
     * fragment's injectViewModel setter.
     */
    private final Provider<IGosuslugiIdentSendSmsCodeViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * The single provider whose value goes to the Gosuslugi page base level instead of
     * BaseFragment.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Stores references without calling them, so nothing is resolved at construction time. A null
     * provider is not caught here; it causes a NullPointerException only once injectMembers calls
     * get on it.
     */
    public GosuslugiIdentSendSmsCodeFragment_MembersInjector(
            Provider<IGosuslugiIdentSendSmsCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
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
     * Hands its arguments to the constructor unchanged and in the same order. Since the nine
     * Provider types all differ, a swapped pair of arguments cannot compile.
     */
    public static MembersInjector<GosuslugiIdentSendSmsCodeFragment> create(
            Provider<IGosuslugiIdentSendSmsCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        return new GosuslugiIdentSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(GosuslugiIdentSendSmsCodeFragment instance) {
        // Providers are queried on every injectMembers call, so a second fragment instance
        // triggers a fresh round of get calls. Whether those return shared or new objects depends
        // on each binding's scope.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Placed after the BaseFragment setters, so the base level is fully populated before the
        // page-level analytics controller is assigned.
        BaseGosuslugiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
