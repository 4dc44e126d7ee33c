/*
 * Fills the injectable fields of a SearchFragment from nine Provider objects, one per dependency.
 * The constructor and the static create method only store the providers, and no provider is asked
 * for a value until injectMembers runs. injectMembers then calls get() on each provider in turn
 * and hands eight of the values to the shared BaseFragment_MembersInjector setters. It writes the
 * clock last, through this class's own injectClock, which is the one field this injector sets
 * directly.
 */
package com.meldalor.search.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.search.ui.viewmodel.ISearchViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {

    /**
     * Providers are held instead of values, so each injectMembers call fetches its results anew.
     * Whether that gives a new object or a shared one is decided by the provider, not here.
     */
    private final Provider<ISearchViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    private final Provider<IClock> clockProvider;

    /**
     * Stores the nine providers without checking them, so a null provider is only noticed when
     * injectMembers calls get() on it and fails with NullPointerException.
     */
    public SearchFragment_MembersInjector(
            final Provider<ISearchViewModel> viewModelProvider,
            final Provider<IDialogFactory> dialogFactoryProvider,
            final Provider<TypefaceFactory> typefaceFactoryProvider,
            final Provider<ISessionController.Watcher> sessionWatcherProvider,
            final Provider<IProfileController.Watcher> profileWatcherProvider,
            final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            final Provider<IRouter> routerProvider,
            final Provider<IIntentHandler> intentHandlerProvider,
            final Provider<IClock> clockProvider
    ) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static entry point that returns the injector as the MembersInjector interface, with every
     * argument forwarded to the constructor unchanged.
     */
    public static MembersInjector<SearchFragment> create(
            final Provider<ISearchViewModel> viewModelProvider,
            final Provider<IDialogFactory> dialogFactoryProvider,
            final Provider<TypefaceFactory> typefaceFactoryProvider,
            final Provider<ISessionController.Watcher> sessionWatcherProvider,
            final Provider<IProfileController.Watcher> profileWatcherProvider,
            final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            final Provider<IRouter> routerProvider,
            final Provider<IIntentHandler> intentHandlerProvider,
            final Provider<IClock> clockProvider
    ) {
        return new SearchFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                sessionWatcherProvider,
                profileWatcherProvider,
                inAppMessagingPopupsUCProvider,
                routerProvider,
                intentHandlerProvider,
                clockProvider
        );
    }

    @Override
    public void injectMembers(final SearchFragment instance) {
        // Base-fragment fields go first, in the order the providers were given, with one get() per
        // provider for this instance. If any provider throws, injection stops there and the later
        // fields, including clock, stay unset.
        BaseFragment_MembersInjector.injectViewModel(instance, this.viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, this.dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, this.typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, this.sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, this.profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
                instance,
                this.inAppMessagingPopupsUCProvider.get()
        );
        BaseFragment_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, this.intentHandlerProvider.get());
        // Unlike the eight calls above, the clock is written through this class's own static
        // setter instead of BaseFragment_MembersInjector.
        injectClock(instance, this.clockProvider.get());
    }

    /**
     * Public and static, so the field can be set without building an injector. It is a plain field
     * write, so the clock field of SearchFragment must be visible from this package, and a null
     * instance throws NullPointerException.
     */
    public static void injectClock(final SearchFragment instance, final IClock clock) {
        instance.clock = clock;
    }
}
