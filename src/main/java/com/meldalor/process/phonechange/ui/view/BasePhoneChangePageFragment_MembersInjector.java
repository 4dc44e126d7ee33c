/*
 * Fills the injectable fields of a phone-change page fragment from nine javax.inject providers, so
 * Dagger can complete a fragment it did not construct itself. The providers are captured once, by
 * the constructor or the static create factory, and nothing is resolved until injectMembers runs.
 * Each injectMembers call pulls one value from every provider and writes it into the given
 * instance. Eight values go through the shared base-fragment setters. The analytics controller
 * goes through injectAnalyticsController, which the injectors of the concrete phone-change
 * fragments also call, so that field is assigned in one place.
 */
package com.meldalor.process.phonechange.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState;
import com.meldalor.process.phonechange.ui.viewmodel.IBasePhoneChangeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM is bound to P through IBasePhoneChangeViewModel<P>, so the view model written in the first
 * step is checked at compile time against the view-state type the fragment is declared with.
 */
public final class BasePhoneChangePageFragment_MembersInjector<VM extends IBasePhoneChangeViewModel<P>, P extends PhoneChangeViewState> implements MembersInjector<BasePhoneChangePageFragment<VM, P>> {
    /**
     * Held unresolved; get() is called only inside injectMembers, once per injected fragment, so
     * whether two fragments share one view model depends on how this provider is bound, not on
     * this class.
     */
    private final Provider<VM> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    private final Provider<IAnalyticController> analyticsControllerProvider;

    public BasePhoneChangePageFragment_MembersInjector(Provider<VM> viewModelProvider,
                                                       Provider<IDialogFactory> dialogFactoryProvider,
                                                       Provider<TypefaceFactory> typefaceFactoryProvider,
                                                       Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                       Provider<IProfileController.Watcher> profileWatcherProvider,
                                                       Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
                                                       Provider<IRouter> routerProvider,
                                                       Provider<IIntentHandler> intentHandlerProvider,
                                                       Provider<IAnalyticController> analyticsControllerProvider) {
        // Providers are stored as given, with no null check and no get() call; a null provider
        // fails only when injectMembers first calls it.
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

    public static <VM extends IBasePhoneChangeViewModel<P>, P extends PhoneChangeViewState> MembersInjector<BasePhoneChangePageFragment<VM, P>>
    create(Provider<VM> viewModelProvider,
           Provider<IDialogFactory> dialogFactoryProvider,
           Provider<TypefaceFactory> typefaceFactoryProvider,
           Provider<ISessionController.Watcher> sessionWatcherProvider,
           Provider<IProfileController.Watcher> profileWatcherProvider,
           Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
           Provider<IRouter> routerProvider,
           Provider<IIntentHandler> intentHandlerProvider,
           Provider<IAnalyticController> analyticsControllerProvider) {
        // Same argument order as the constructor; VM and P are inferred at the call site, so
        // callers pass no explicit type arguments.
        return new BasePhoneChangePageFragment_MembersInjector<>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(BasePhoneChangePageFragment<VM, P> instance) {
        // Fields that belong to the base fragment are written through its injector's static
        // setters, one after another; if a provider throws here, the fields already set keep their
        // values and the later ones stay unset.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // The one field this class writes itself goes last, after every base-fragment field has
        // been set.
        injectAnalyticsController(instance, analyticsControllerProvider.get());
    }

    /**
     * Public and static so the subclass injectors can set the field without an instance of this
     * injector; the value is assigned as passed, null included, and replaces any earlier value.
     */
    public static <VM extends IBasePhoneChangeViewModel<P>, P extends PhoneChangeViewState> void injectAnalyticsController(
            BasePhoneChangePageFragment<VM, P> instance, IAnalyticController analyticsController) {
        instance.analyticsController = analyticsController;
    }
}
