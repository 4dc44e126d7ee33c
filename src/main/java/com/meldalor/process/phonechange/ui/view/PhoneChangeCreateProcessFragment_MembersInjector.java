/*
 * Fills the injectable fields of the phone-change create-process fragment from nine providers,
 * with the view model fixed to IPhoneChangeCreateProcessViewModel instead of a type parameter.
 * Providers are stored at construction and resolved only when injectMembers runs, one get() per
 * provider per call. The method repeats the eight base-fragment setters itself and then reuses the
 * base phone-change injector's static setter for the analytics controller. It does not call that
 * injector's injectMembers.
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
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeCreateProcessFragment_MembersInjector
        implements MembersInjector<PhoneChangeCreateProcessFragment> {
    /**
     * Its value goes to the base fragment's view-model setter; each injectMembers call asks this
     * provider afresh, so sharing across fragments depends on the binding.
     */
    private final Provider<IPhoneChangeCreateProcessViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    private final Provider<IAnalyticController> analyticsControllerProvider;

    public PhoneChangeCreateProcessFragment_MembersInjector(
            Provider<IPhoneChangeCreateProcessViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        // Only stores the providers; nothing is resolved or null-checked until injectMembers.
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

    public static MembersInjector<PhoneChangeCreateProcessFragment> create(
            Provider<IPhoneChangeCreateProcessViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        // Static factory that simply forwards to the constructor with the arguments in the same
        // order.
        return new PhoneChangeCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(PhoneChangeCreateProcessFragment instance) {
        // Because every field is listed here rather than delegated, a field added to the base
        // fragment or the phone-change base needs its own step here as well as in the base
        // injectors.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // This call compiles only because PhoneChangeCreateProcessFragment is a
        // BasePhoneChangePageFragment; the controller is assigned after all base-fragment fields,
        // exactly as the base phone-change injector orders it.
        BasePhoneChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
