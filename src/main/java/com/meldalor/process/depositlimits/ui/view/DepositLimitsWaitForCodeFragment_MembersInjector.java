/*
 * Fills the injected fields of DepositLimitsWaitForCodeFragment from nine providers, the same set
 * as the base page injector but with the view model fixed as IDepositLimitsWaitForCodeViewModel.
 * Built once through create or the constructor, it is then applied to each fragment with
 * injectMembers, which calls get on every provider and writes the result. Eight values pass
 * through BaseFragment_MembersInjector and the analytics controller through the
 * BaseDepositLimitsPageFragment injector's setter; this class adds no setter of its own.
 */
package com.meldalor.process.depositlimits.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositLimitsWaitForCodeFragment_MembersInjector implements MembersInjector<DepositLimitsWaitForCodeFragment> {
    /**
     * Handed to the base fragment's view model setter on each injection; which instance comes back
     * depends on how the provider is bound.
     */
    private final Provider<IDepositLimitsWaitForCodeViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Consumed only by the base page injector's static setter, not by any setter in this class.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Only stores the providers; nothing is resolved here, and a null provider fails with
     * NullPointerException only once injectMembers calls get on it.
     */
    public DepositLimitsWaitForCodeFragment_MembersInjector(
            Provider<IDepositLimitsWaitForCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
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
     * Static factory that forwards the nine providers to the constructor unchanged and in order.
     */
    public static MembersInjector<DepositLimitsWaitForCodeFragment> create(
            Provider<IDepositLimitsWaitForCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        return new DepositLimitsWaitForCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(DepositLimitsWaitForCodeFragment instance) {
        // Base fields come first, one get per provider per call; if any get throws, the fields
        // after it, the analytics controller included, are not written.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Last step: the shared static setter writes the analytics field, accepted here because
        // this fragment is a BaseDepositLimitsPageFragment. Injecting the same fragment twice
        // replaces every field with fresh get results.
        BaseDepositLimitsPageFragment_MembersInjector.injectAnalyticsController(
                instance, analyticsControllerProvider.get());
    }
}
