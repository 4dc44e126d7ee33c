/*
 * Fills the dependency members of a GosuslugiIdentSendIdentResultFragment through Dagger's
 * MembersInjector contract. Nine providers are captured when the injector is built, either by the
 * constructor or by the static create factory, and none of them is asked for a value until
 * injectMembers runs. That method passes eight values to the BaseFragment_MembersInjector setters
 * and the analytics controller to BaseGosuslugiIdentPageFragment_MembersInjector. The fragment
 * therefore receives only members declared on its two parent levels and none of its own.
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
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendIdentResultViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GosuslugiIdentSendIdentResultFragment_MembersInjector implements MembersInjector<GosuslugiIdentSendIdentResultFragment> {
    /**
     * Typed to this screen's view model interface; the value it yields is stored through the base
     * fragment's injectViewModel setter.
     */
    private final Provider<IGosuslugiIdentSendIdentResultViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * The only provider whose value goes to the Gosuslugi page base level instead of BaseFragment.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Only stores the providers and calls none of them, so building the injector has no side
     * effects. A null provider is not rejected here; it fails with a NullPointerException later,
     * when injectMembers calls get on it.
     */
    public GosuslugiIdentSendIdentResultFragment_MembersInjector(Provider<IGosuslugiIdentSendIdentResultViewModel> viewModelProvider,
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
     * Forwards its arguments to the constructor in the same positional order. All nine parameters
     * have distinct Provider types, so swapping two of them is a compile error rather than a wrong
     * injection.
     */
    public static MembersInjector<GosuslugiIdentSendIdentResultFragment> create(Provider<IGosuslugiIdentSendIdentResultViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        return new GosuslugiIdentSendIdentResultFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(GosuslugiIdentSendIdentResultFragment instance) {
        // The get calls run on every injectMembers invocation, so injecting a second fragment asks
        // each provider again. Whether it hands back the same object depends on how that binding
        // is scoped.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Runs after all eight BaseFragment setters, so every base fragment member is already
        // assigned when the page-level analytics controller is set.
        BaseGosuslugiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
