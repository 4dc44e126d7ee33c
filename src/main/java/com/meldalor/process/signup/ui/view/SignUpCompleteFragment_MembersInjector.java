/*
 * Injects a SignUpCompleteFragment with eight members through Dagger's MembersInjector contract.
 * Providers are kept at construction or via create, and injectMembers resolves each once per call
 * and forwards it to BaseFragment_MembersInjector. Unlike the create-process and processing
 * injectors, it never sets an analytics controller, and it has no type parameters because the view
 * model type is fixed to ISignUpCompleteViewModel.
 */
package com.meldalor.process.signup.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.signup.ui.viewmodel.ISignUpCompleteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Bound to the concrete SignUpCompleteFragment, so this injector cannot be used for the other
 * sign-up fragments, even though they take the same base members.
 */
public final class SignUpCompleteFragment_MembersInjector implements MembersInjector<SignUpCompleteFragment> {
    /**
     * Must yield the completion screen's view model; it is passed to the base injectViewModel, so
     * that method accepts this view model type.
     */
    private final Provider<ISignUpCompleteViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Stores providers only; none is called here, so constructing the injector never builds any
     * dependency.
     */
    public SignUpCompleteFragment_MembersInjector(Provider<ISignUpCompleteViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider) {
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
     * Static factory with the same parameters and result as the constructor, returned as the
     * MembersInjector interface.
     */
    public static MembersInjector<SignUpCompleteFragment> create(Provider<ISignUpCompleteViewModel> viewModelProvider,
                                                                 Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
                                                                 Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                                 Provider<IProfileController.Watcher> profileWatcherProvider,
                                                                 Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
                                                                 Provider<IIntentHandler> intentHandlerProvider) {
        return new SignUpCompleteFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
    }

    @Override
    public void injectMembers(SignUpCompleteFragment instance) {
        // Members are set in this order; if a get throws, the ones after it are left untouched.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    }
}
