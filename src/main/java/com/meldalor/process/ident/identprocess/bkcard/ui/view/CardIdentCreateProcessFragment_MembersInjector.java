/*
 * Injects a CardIdentCreateProcessFragment with eleven dependencies through Dagger's
 * MembersInjector. injectMembers fills them in three layers. First come the eight base-fragment
 * values through BaseFragment_MembersInjector, then the analytics controller through the public
 * static setter on BaseCardIdentPageFragment_MembersInjector. Last come an IClock and an
 * AppFeatures through this class's own setters. Calling the page fragment setter type-checks only
 * because this fragment is a BaseCardIdentPageFragment subclass, so the analytics field it writes
 * is the inherited one.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardIdentCreateProcessFragment_MembersInjector implements MembersInjector<CardIdentCreateProcessFragment> {
    private final Provider<ICardIdentCreateProcessViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    private final Provider<IAnalyticController> analyticsControllerProvider;
    /**
     * The clock and feature providers are the two that only this fragment's injector carries;
     * their values go to its clock and appFeatures fields.
     */
    private final Provider<IClock> clockProvider;
    private final Provider<AppFeatures> appFeaturesProvider;

    /**
     * Stores the eleven providers as given. The parameter order matches create and the order in
     * which injectMembers reads them.
     */
    public CardIdentCreateProcessFragment_MembersInjector(Provider<ICardIdentCreateProcessViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider, Provider<AppFeatures> appFeaturesProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.clockProvider = clockProvider;
        this.appFeaturesProvider = appFeaturesProvider;
    }

    /**
     * Factory taking the same eleven providers in the same order as the constructor.
     */
    public static MembersInjector<CardIdentCreateProcessFragment> create(Provider<ICardIdentCreateProcessViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider, Provider<AppFeatures> appFeaturesProvider) {
        return new com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider, appFeaturesProvider);
    }

    /**
     * Each provider's get() runs once per call, in declaration order. If one throws, the later
     * fields, clock and appFeatures included, keep the values they had before.
     */
    @Override
    public void injectMembers(CardIdentCreateProcessFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Reuses the page fragment injector's static setter instead of writing analyticsController
        // here, so both injectors assign that field the same way.
        BaseCardIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
        injectClock(instance, clockProvider.get());
        injectAppFeatures(instance, appFeaturesProvider.get());
    }

    /**
     * A direct field write, so clock must be reachable from this package. It stores the value as
     * given, null included, and can be called alone to set the clock without running the full
     * injection.
     */
    public static void injectClock(CardIdentCreateProcessFragment instance, IClock clock) {
        instance.clock = clock;
    }

    /**
     * Follows the same pattern as injectClock for the appFeatures field, and being public and
     * static it can also be used on its own.
     */
    public static void injectAppFeatures(CardIdentCreateProcessFragment instance,
            AppFeatures appFeatures) {
        instance.appFeatures = appFeatures;
    }
}
