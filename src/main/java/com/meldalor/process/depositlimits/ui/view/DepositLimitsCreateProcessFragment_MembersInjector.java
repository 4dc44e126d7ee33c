/*
 * Fills the injected fields of DepositLimitsCreateProcessFragment from ten providers. The injector
 * is built once through create or the constructor, and injectMembers then asks each provider for a
 * value and writes it into the given fragment. The eight base fragment fields go through
 * BaseFragment_MembersInjector, and the analytics controller through the static setter of the
 * BaseDepositLimitsPageFragment injector. Only the currency formatter goes through this class's
 * own setter.
 */
package com.meldalor.process.depositlimits.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the base page injector, this one has no type parameters: the fragment's view model type
 * is fixed as IDepositLimitsCreateProcessViewModel.
 */
public final class DepositLimitsCreateProcessFragment_MembersInjector implements MembersInjector<DepositLimitsCreateProcessFragment> {
    /**
     * Its value is passed to the base fragment's view model setter on each injection, so it must
     * fit the view model type the fragment declares.
     */
    private final Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Extra provider compared with the other deposit limits injectors; only
     * injectCurrencyFormatter consumes its value.
     */
    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * Keeps the ten providers without calling get, so nothing is resolved until injectMembers
     * runs, and a null provider surfaces only as a NullPointerException at that point.
     */
    public DepositLimitsCreateProcessFragment_MembersInjector(
            Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
    }

    /**
     * Static factory; it only forwards the ten providers to the constructor in the same order.
     */
    public static MembersInjector<DepositLimitsCreateProcessFragment> create(
            Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        return new DepositLimitsCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, currencyFormatterProvider);
    }

    @Override
    public void injectMembers(DepositLimitsCreateProcessFragment instance) {
        // Each get is called once per injectMembers call, base fields first; if one throws, later
        // fields, including the analytics controller and currency formatter, are not written.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Reuses the static setter of the base page injector, which compiles only because this
        // fragment is a BaseDepositLimitsPageFragment, keeping a single place that writes the
        // analytics field for both page fragments shown here.
        BaseDepositLimitsPageFragment_MembersInjector.injectAnalyticsController(
                instance, analyticsControllerProvider.get());
        // The currency formatter is written last, after every inherited field is in place.
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    }

    /**
     * Assigns the field directly, so currencyFormatter cannot be private; a null instance throws
     * NullPointerException, and a null formatter is stored unchanged.
     */
    public static void injectCurrencyFormatter(DepositLimitsCreateProcessFragment instance,
                                               CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }
}
