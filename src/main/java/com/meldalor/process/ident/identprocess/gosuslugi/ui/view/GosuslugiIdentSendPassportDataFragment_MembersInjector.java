/*
 * Supplies a GosuslugiIdentSendPassportDataFragment with its dependencies under Dagger's
 * MembersInjector contract. Ten providers are kept from construction, or from the static create
 * factory, and are read only when injectMembers runs. That method works from the top of the
 * hierarchy down. Eight values go through the BaseFragment_MembersInjector setters, the analytics
 * controller goes through BaseGosuslugiIdentPageFragment_MembersInjector, and an IClock is written
 * into the fragment's own clock field by injectClock.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendPassportDataViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GosuslugiIdentSendPassportDataFragment_MembersInjector implements MembersInjector<GosuslugiIdentSendPassportDataFragment> {
    /**
     * Typed to the passport data screen's view model interface; its value lands in the base
     * fragment's view model slot through injectViewModel.
     */
    private final Provider<IGosuslugiIdentSendPassportDataViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Feeds the page base level rather than BaseFragment.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * The one dependency that belongs to this fragment itself rather than to a parent class; its
     * value is written by injectClock.
     */
    private final Provider<IClock> clockProvider;

    /**
     * Assignment only, with no calls to any provider. A null provider is accepted here and only
     * surfaces as a NullPointerException when injectMembers calls get on it.
     */
    public GosuslugiIdentSendPassportDataFragment_MembersInjector(
            Provider<IGosuslugiIdentSendPassportDataViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider) {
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
    }

    /**
     * Passes all ten providers to the constructor in the same order. Each parameter has a distinct
     * Provider type, so a misordered call fails to compile.
     */
    public static MembersInjector<GosuslugiIdentSendPassportDataFragment> create(
            Provider<IGosuslugiIdentSendPassportDataViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider) {
        return new GosuslugiIdentSendPassportDataFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider);
    }

    @Override
    public void injectMembers(GosuslugiIdentSendPassportDataFragment instance) {
        // Each get runs anew for every fragment injected. Whether repeated calls return one shared
        // object or fresh ones is decided by the binding's scope, not here.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Follows the eight BaseFragment setters, so the page-level member is assigned only once
        // the base members are in place.
        BaseGosuslugiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
        // Comes last, so the fragment's own clock is set after every inherited member, keeping the
        // order base, page level, then own fields.
        injectClock(instance, clockProvider.get());
    }

    /**
     * Public and static, so it can set the clock on a fragment without an injector instance. It
     * stores the value with no check, so a null clock is kept as is, and a null instance throws
     * NullPointerException on the assignment.
     */
    public static void injectClock(GosuslugiIdentSendPassportDataFragment instance, IClock clock) {
        instance.clock = clock;
    }
}
