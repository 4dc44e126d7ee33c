/*
 * Supplies a CardIdentCompleteFragment with its eight base-fragment dependencies via Dagger's
 * MembersInjector. Providers given to the constructor or create are kept and read only when
 * injectMembers runs. Each value is then passed, with the fragment, to a static setter on
 * BaseFragment_MembersInjector. Nothing specific to this fragment is injected, and its view model
 * is requested as an ICardIdentCompleteViewModel rather than through a generic type parameter.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCompleteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardIdentCompleteFragment_MembersInjector implements MembersInjector<CardIdentCompleteFragment> {
    /**
     * Fixed to ICardIdentCompleteViewModel, so the injector has no type parameters. The value
     * still goes through the shared base-fragment setter.
     */
    private final Provider<ICardIdentCompleteViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Holds the providers without calling them, so a failing provider only shows up once
     * injectMembers is called.
     */
    public CardIdentCompleteFragment_MembersInjector(Provider<ICardIdentCompleteViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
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
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<CardIdentCompleteFragment> create(Provider<ICardIdentCompleteViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
        return new com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
    }

    /**
     * Sets the base fields in a fixed order, from view model to intent handler. A throwing get()
     * stops the sequence and leaves the later fields untouched.
     */
    @Override
    public void injectMembers(CardIdentCompleteFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        // The intent handler is the last field set, so after a normal return all eight base fields
        // have been assigned from their providers.
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    }
}
