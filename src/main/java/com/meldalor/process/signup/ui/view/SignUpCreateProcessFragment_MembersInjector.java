/*
 * Injects a SignUpCreateProcessFragment with nine members through Dagger's MembersInjector
 * contract. Providers are held until injectMembers, which resolves each once per call. Eight of
 * them go through BaseFragment_MembersInjector, and the analytics controller goes through
 * BaseSignUpPageFragment_MembersInjector.injectAnalyticsController. That last call compiles only
 * because this fragment is a BaseSignUpPageFragment, so changing its supertype or that shared
 * method's signature breaks this class too.
 */
package com.meldalor.process.signup.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.signup.ui.viewmodel.ISignUpCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Concrete and without type parameters; the view model type is fixed to
 * ISignUpCreateProcessViewModel for this one fragment.
 */
public final class SignUpCreateProcessFragment_MembersInjector implements MembersInjector<SignUpCreateProcessFragment> {
    /**
     * Passed to the base injectViewModel, so this view model type must be accepted there as well.
     */
    private final Provider<ISignUpCreateProcessViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * An extra provider compared with the complete-screen injector; it backs the analytics
     * controller assigned on the sign-up page base fragment.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Keeps all nine providers without resolving them or checking them for null; a null one fails
     * only when injectMembers reaches it.
     */
    public SignUpCreateProcessFragment_MembersInjector(Provider<ISignUpCreateProcessViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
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
     * Static factory matching the constructor one to one, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<SignUpCreateProcessFragment> create(Provider<ISignUpCreateProcessViewModel> viewModelProvider,
                                                                      Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
                                                                      Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                                      Provider<IProfileController.Watcher> profileWatcherProvider,
                                                                      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
                                                                      Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        return new SignUpCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(SignUpCreateProcessFragment instance) {
        // Base members are injected first, in this order; a throw from any get stops the sequence
        // there and leaves analytics unset.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Reuses the sign-up page injector's static method instead of assigning the field here, so
        // the assignment to analyticsController lives in a single place.
        BaseSignUpPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
