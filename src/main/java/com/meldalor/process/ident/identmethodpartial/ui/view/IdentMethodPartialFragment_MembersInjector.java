/*
 * Fills the injected members of an IdentMethodPartialFragment. injectMembers takes one value from
 * each of eight providers and passes it to the matching static inject method of
 * BaseFragment_MembersInjector, so the members set are exactly those that class writes. The
 * injector holds only the providers given at construction, and create() builds it without
 * resolving any of them. Each injectMembers call queries every provider once, in a fixed order
 * from view model to intent handler, so repeated injection fetches fresh values from each
 * provider.
 */
package com.meldalor.process.ident.identmethodpartial.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identmethodpartial.ui.viewmodel.IIdentMethodPartialViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentMethodPartialFragment_MembersInjector
        implements MembersInjector<IdentMethodPartialFragment> {
    /**
     * Typed to the partial ident method view model here, but its value goes to the base fragment's
     * view model setter.
     */
    private final Provider<IIdentMethodPartialViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    /**
     * The session and profile watchers come from the controller contracts; each provider is read
     * once per injectMembers call.
     */
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    public IdentMethodPartialFragment_MembersInjector(
            Provider<IIdentMethodPartialViewModel> viewModelProvider,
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
     * Returns the injector through the MembersInjector interface, so callers depend only on
     * injectMembers; the providers are stored, not invoked.
     */
    public static MembersInjector<IdentMethodPartialFragment> create(
            Provider<IIdentMethodPartialViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
        return new IdentMethodPartialFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
                typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
                inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
    }

    @Override
    public void injectMembers(IdentMethodPartialFragment instance) {
        // Each line resolves one provider and hands the value straight to the base injector.
        // Because the order is fixed, a provider that throws leaves the members set above it in
        // place and those below it unset.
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
