/*
 * Injects a SignUpProcessingFragment through Dagger's MembersInjector contract, in the same shape
 * as the create-process injector. Nine Providers are stored up front, and each injectMembers call
 * makes one get per Provider. Eight results pass to BaseFragment_MembersInjector's static methods.
 * The analytics controller goes to the static method on BaseSignUpPageFragment_MembersInjector,
 * which ties this fragment to the BaseSignUpPageFragment type.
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
import com.meldalor.process.signup.ui.viewmodel.ISignUpProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works only for SignUpProcessingFragment; the view model type is fixed to
 * ISignUpProcessingViewModel rather than left as a type parameter.
 */
public final class SignUpProcessingFragment_MembersInjector implements MembersInjector<SignUpProcessingFragment> {
    /**
     * Its value reaches the base injectViewModel, so that method must take this view model type.
     */
    private final Provider<ISignUpProcessingViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * Backs the analytics controller on the sign-up page base fragment; the complete-screen
     * injector has no such provider.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Saves the providers as passed, with no get and no null check, so a null provider throws a
     * NullPointerException only during injectMembers.
     */
    public SignUpProcessingFragment_MembersInjector(Provider<ISignUpProcessingViewModel> viewModelProvider,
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
     * Static factory taking the same arguments and giving the same result as the constructor.
     */
    public static MembersInjector<SignUpProcessingFragment> create(Provider<ISignUpProcessingViewModel> viewModelProvider,
                                                                   Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
                                                                   Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                                   Provider<IProfileController.Watcher> profileWatcherProvider,
                                                                   Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
                                                                   Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        return new SignUpProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(SignUpProcessingFragment instance) {
        // Injection follows the order of these lines; if a get throws, the later members,
        // analytics included, stay unset.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Analytics goes through the shared static method of the sign-up page injector, which
        // keeps the field assignment in that one class.
        BaseSignUpPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
