/*
 * Fills the fields a SignInFragment gets through BaseFragment_MembersInjector, using eight
 * providers kept from construction. injectMembers calls get() on each provider once per injection
 * and passes every value to the matching BaseFragment_MembersInjector setter, so this class has no
 * setters of its own. The view model provider is typed for ISignInViewModel, while the other seven
 * dependency types match those a SearchFragment receives.
 */
package com.meldalor.signin.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.signin.ui.viewmodel.ISignInViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {

    /**
     * Only providers are held and values are fetched at injection time, so a fragment injected
     * twice gets whatever each provider returns on the second call.
     */
    private final Provider<ISignInViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * No null checks are made here. A null provider fails with NullPointerException when
     * injectMembers calls get() on it.
     */
    public SignInFragment_MembersInjector(
            final Provider<ISignInViewModel> viewModelProvider,
            final Provider<IDialogFactory> dialogFactoryProvider,
            final Provider<TypefaceFactory> typefaceFactoryProvider,
            final Provider<ISessionController.Watcher> sessionWatcherProvider,
            final Provider<IProfileController.Watcher> profileWatcherProvider,
            final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            final Provider<IRouter> routerProvider,
            final Provider<IIntentHandler> intentHandlerProvider
    ) {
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
     * Returns the injector through the MembersInjector interface, with the arguments forwarded to
     * the constructor unchanged.
     */
    public static MembersInjector<SignInFragment> create(
            final Provider<ISignInViewModel> viewModelProvider,
            final Provider<IDialogFactory> dialogFactoryProvider,
            final Provider<TypefaceFactory> typefaceFactoryProvider,
            final Provider<ISessionController.Watcher> sessionWatcherProvider,
            final Provider<IProfileController.Watcher> profileWatcherProvider,
            final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            final Provider<IRouter> routerProvider,
            final Provider<IIntentHandler> intentHandlerProvider
    ) {
        return new SignInFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                sessionWatcherProvider,
                profileWatcherProvider,
                inAppMessagingPopupsUCProvider,
                routerProvider,
                intentHandlerProvider
        );
    }

    @Override
    public void injectMembers(final SignInFragment instance) {
        // The setters run in declaration order. If a provider's get() throws, the remaining
        // fields, such as the router and the intent handler, are left unset.
        BaseFragment_MembersInjector.injectViewModel(instance, this.viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, this.dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, this.typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, this.sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, this.profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
                instance,
                this.inAppMessagingPopupsUCProvider.get()
        );
        // The router and the intent handler are filled last, after the in-app messaging use case,
        // and this injector sets nothing after them.
        BaseFragment_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, this.intentHandlerProvider.get());
    }
}
