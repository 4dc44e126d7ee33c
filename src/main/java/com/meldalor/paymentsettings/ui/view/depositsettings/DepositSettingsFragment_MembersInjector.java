/*
 * Fills the dependency fields of an existing DepositSettingsFragment from nine javax.inject
 * providers. The constructor and create only store the providers, and none of them is called until
 * injectMembers runs. Each injectMembers call asks every provider for one value and writes it into
 * the fragment. Eight values go to base fragment members through BaseFragment_MembersInjector's
 * static helpers, and the screen helper is assigned here by injectScreenHelper. The fragments
 * share only these providers, so whether two fragments get the same object depends on what each
 * provider returns.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.paymentsettings.ui.viewmodel.depositsettings.IDepositSettingsViewModel;
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Populates a fragment that already exists rather than constructing one, so the caller creates the
 * fragment first and then passes it to injectMembers.
 */
public final class DepositSettingsFragment_MembersInjector implements MembersInjector<DepositSettingsFragment> {

    /**
     * Providers are stored instead of values, so every injection calls get() again. None is
     * null-checked here, so a null provider fails only when injectMembers calls it.
     */
    private final Provider<IDepositSettingsViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    private final Provider<ScreenByTypeHelper> screenHelperProvider;

    public DepositSettingsFragment_MembersInjector(
            Provider<IDepositSettingsViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<ScreenByTypeHelper> screenHelperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.screenHelperProvider = screenHelperProvider;
    }

    /**
     * Gives the same result as the constructor but returns the interface type, so callers depend
     * only on MembersInjector<DepositSettingsFragment>.
     */
    public static MembersInjector<DepositSettingsFragment> create(
            Provider<IDepositSettingsViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<ScreenByTypeHelper> screenHelperProvider) {
        return new DepositSettingsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
                typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
                inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, screenHelperProvider);
    }

    /**
     * Calls get() once per provider on each call, in field order: base-class members first and the
     * screen helper last. If a provider throws, the fields set before it stay set and the later
     * ones stay unset.
     */
    @Override
    public void injectMembers(DepositSettingsFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        injectScreenHelper(instance, screenHelperProvider.get());
    }

    /**
     * Assigns the field directly, which works only because screenHelper is not private and this
     * class is in the fragment's package. There is no null check, so a null argument is stored as
     * it is.
     */
    public static void injectScreenHelper(DepositSettingsFragment instance, ScreenByTypeHelper screenHelper) {
        instance.screenHelper = screenHelper;
    }
}
