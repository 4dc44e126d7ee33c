/*
 * Injects a CardIdentProcessingFragment with nine dependencies through Dagger's MembersInjector.
 * The constructor or create keeps one Provider per dependency, and injectMembers reads them in
 * order. Eight go to the base-fragment setters on BaseFragment_MembersInjector. The analytics
 * controller goes through the public static setter on BaseCardIdentPageFragment_MembersInjector,
 * which compiles only because the processing fragment extends the page fragment. That call fills
 * the inherited analyticsController field, so nothing specific to this fragment is injected.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardIdentProcessingFragment_MembersInjector implements MembersInjector<CardIdentProcessingFragment> {
    /**
     * Typed as ICardIdentProcessingViewModel, so the injector has no type parameters of its own.
     */
    private final Provider<ICardIdentProcessingViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * The one provider beyond the base-fragment set. Its value reaches the fragment only through
     * the page fragment injector's setter.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Only stores the providers; no dependency is fetched until injectMembers runs.
     */
    public CardIdentProcessingFragment_MembersInjector(Provider<ICardIdentProcessingViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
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
     * Static factory taking the constructor's nine providers in the same order.
     */
    public static MembersInjector<CardIdentProcessingFragment> create(Provider<ICardIdentProcessingViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        return new com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    /**
     * Base fields go first and the analytics controller last, with one get() per provider per
     * call. An exception at any step leaves the fields after it as they were.
     */
    @Override
    public void injectMembers(CardIdentProcessingFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Delegates the write to the shared static setter, so any change to how that setter
        // assigns analyticsController applies here too.
        BaseCardIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
