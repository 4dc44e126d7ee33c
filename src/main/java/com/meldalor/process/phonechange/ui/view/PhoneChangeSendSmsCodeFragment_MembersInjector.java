/*
 * Fills the injectable fields of the phone-change SMS-code fragment from nine providers, using
 * IPhoneChangeSendSmsCodeViewModel as the concrete view-model type. Providers are kept unresolved
 * after construction; each injectMembers call asks every provider once and writes the value into
 * the fragment. The eight base-fragment fields are set through the base fragment's static setters,
 * and the analytics controller through the static setter of the base phone-change injector. The
 * steps match the create-process injector except for the view-model type.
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
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeSendSmsCodeFragment_MembersInjector
        implements MembersInjector<PhoneChangeSendSmsCodeFragment> {
    /**
     * Typed to the SMS-code view model; each injected fragment gets whatever this provider returns
     * at injection time.
     */
    private final Provider<IPhoneChangeSendSmsCodeViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    private final Provider<IAnalyticController> analyticsControllerProvider;

    public PhoneChangeSendSmsCodeFragment_MembersInjector(
            Provider<IPhoneChangeSendSmsCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        // Providers are kept as passed; a null one surfaces only as a failure on its first get()
        // inside injectMembers.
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

    public static MembersInjector<PhoneChangeSendSmsCodeFragment> create(
            Provider<IPhoneChangeSendSmsCodeViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        // Forwards to the constructor unchanged; it exists so callers can build the injector
        // through a static method with no type arguments.
        return new PhoneChangeSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(PhoneChangeSendSmsCodeFragment instance) {
        // Steps run in a fixed order, and a provider that throws stops the rest, so a failed
        // injection can leave the fragment with only its earlier fields set.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Reusing the base phone-change setter keeps this field's assignment identical across both
        // concrete fragments; it needs this fragment to be a BasePhoneChangePageFragment, which
        // the call's parameter type enforces.
        BasePhoneChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    }
}
