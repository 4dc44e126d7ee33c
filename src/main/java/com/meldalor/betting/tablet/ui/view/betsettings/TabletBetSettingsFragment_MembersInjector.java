/*
 * Fills the injectable fields of a TabletBetSettingsFragment after the fragment already exists. It
 * holds nine providers. Eight of them feed fields declared on the base fragment, through the
 * static BaseFragment_MembersInjector helpers. The last one feeds the restriction navigation
 * handler that this fragment declares itself. Each injectMembers call asks every provider again,
 * so re-injecting the same fragment replaces each field with whatever the providers return at that
 * time. The static injectRestrictionNavigatorHandler can also be called alone to set just that one
 * field.
 */
package com.meldalor.betting.tablet.ui.view.betsettings;

import com.meldalor.betting.tablet.ui.viewmodel.betsettings.ITabletBetSettingsViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabletBetSettingsFragment_MembersInjector implements MembersInjector<TabletBetSettingsFragment> {
    /**
     * Supplies the view model placed on the base fragment through injectViewModel. The type is the
     * tablet bet-settings view model interface.
     */
    private final Provider<ITabletBetSettingsViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * The only dependency here that is not routed through a BaseFragment_MembersInjector helper.
     * It goes into a field declared on TabletBetSettingsFragment.
     */
    private final Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider;

    public TabletBetSettingsFragment_MembersInjector(
            Provider<ITabletBetSettingsViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider
    ) {
        // Only references are kept here. No provider is called until injectMembers runs, so
        // building the injector triggers no lookups.
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.restrictionNavigatorHandlerProvider = restrictionNavigatorHandlerProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers rely only on injectMembers. The
     * parameter order must match the constructor exactly, because several providers could
     * otherwise be confused.
     */
    public static MembersInjector<TabletBetSettingsFragment> create(
            Provider<ITabletBetSettingsViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
            Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider
    ) {
        return new TabletBetSettingsFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                sessionWatcherProvider,
                profileWatcherProvider,
                inAppMessagingPopupsUCProvider,
                routerProvider,
                intentHandlerProvider,
                restrictionNavigatorHandlerProvider
        );
    }

    @Override
    public void injectMembers(TabletBetSettingsFragment instance) {
        // Base-class fields are set first, in the order written, and the subclass field comes
        // last. If a provider throws partway through, the fields already set stay set and the
        // later ones are left untouched.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Uses this class's own static helper rather than a base helper, because the field belongs
        // to TabletBetSettingsFragment.
        injectRestrictionNavigatorHandler(instance, restrictionNavigatorHandlerProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so a null handler is stored as null. This
     * only compiles because the field is not private and this class sits in the fragment's
     * package.
     */
    public static void injectRestrictionNavigatorHandler(TabletBetSettingsFragment instance, IRestrictionNavigationHandler restrictionNavigatorHandler) {
        instance.restrictionNavigatorHandler = restrictionNavigatorHandler;
    }
}
