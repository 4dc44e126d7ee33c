/*
 * Populates an existing NewCardWalletFragment from thirteen javax.inject providers, which are held
 * for the injector's lifetime. The constructor and create only capture the providers, and none is
 * called before injectMembers. injectMembers pulls one value from each provider. The first eight
 * go to the same base fragment members that DepositSettingsFragment's injector fills, through
 * BaseFragment_MembersInjector. The last five are written by this class's own static setters into
 * fields declared on NewCardWalletFragment: the FonProvider stored as api, the scheduler provider,
 * the currency formatter, the clock and the deposit handle.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.paymentsettings.ui.viewmodel.newcardwallet.INewCardWalletViewModel;
import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works on a fragment that is already constructed. One injector can serve many fragments, because
 * each injectMembers call resolves the providers again.
 */
public final class NewCardWalletFragment_MembersInjector implements MembersInjector<NewCardWalletFragment> {

    /**
     * The first eight providers match those of the deposit settings injector, with the view model
     * typed to INewCardWalletViewModel. The remaining five feed fields specific to this fragment.
     */
    private final Provider<INewCardWalletViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * Supplies the FonProvider that injectApi writes into the fragment's api field.
     */
    private final Provider<FonProvider> apiProvider;
    private final Provider<ISchedulerProvider> schedulerProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<IClock> clockProvider;
    private final Provider<DepositHandle> depositHandleProvider;

    public NewCardWalletFragment_MembersInjector(
            Provider<INewCardWalletViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<FonProvider> apiProvider,
            Provider<ISchedulerProvider> schedulerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<IClock> clockProvider,
            Provider<DepositHandle> depositHandleProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.clockProvider = clockProvider;
        this.depositHandleProvider = depositHandleProvider;
    }

    /**
     * Gives the same result as the constructor and returns the injector as
     * MembersInjector<NewCardWalletFragment>, which keeps the concrete class out of callers' code.
     */
    public static MembersInjector<NewCardWalletFragment> create(
            Provider<INewCardWalletViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<FonProvider> apiProvider,
            Provider<ISchedulerProvider> schedulerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<IClock> clockProvider,
            Provider<DepositHandle> depositHandleProvider) {
        return new NewCardWalletFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
                typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
                inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, apiProvider,
                schedulerProvider, currencyFormatterProvider, clockProvider, depositHandleProvider);
    }

    /**
     * Makes one get() per provider on each call: the base-class members first, then the five
     * fragment-level fields in declaration order. If any provider throws, the fields assigned
     * before it remain set and the later ones stay unset.
     */
    @Override
    public void injectMembers(NewCardWalletFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        injectApi(instance, apiProvider.get());
        injectSchedulerProvider(instance, schedulerProvider.get());
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
        injectClock(instance, clockProvider.get());
        injectDepositHandle(instance, depositHandleProvider.get());
    }

    /**
     * Each of the five static setters writes one field of the fragment directly, with no null
     * check. This works only because those fields are not private and this class shares the
     * fragment's package. A setter can also be called on its own to set a single field.
     */
    public static void injectApi(NewCardWalletFragment instance, FonProvider api) {
        instance.api = api;
    }

    public static void injectSchedulerProvider(NewCardWalletFragment instance, ISchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectCurrencyFormatter(NewCardWalletFragment instance, CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }

    /**
     * The fragment receives the clock only as the IClock interface, so whatever the provider
     * returns becomes its time source.
     */
    public static void injectClock(NewCardWalletFragment instance, IClock clock) {
        instance.clock = clock;
    }

    public static void injectDepositHandle(NewCardWalletFragment instance, DepositHandle depositHandle) {
        instance.depositHandle = depositHandle;
    }
}
