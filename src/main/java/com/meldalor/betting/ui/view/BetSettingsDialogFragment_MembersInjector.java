/*
 * Fills the injectable fields of a BetSettingsDialogFragment from four providers. The router goes
 * through BaseBareBottomSheetDialogFragment_MembersInjector. The view model and dialog factory go
 * through BaseBottomSheetDialogFragment_MembersInjector. The restriction navigation handler is
 * written straight into the dialog's own field. Every provider is queried again on each
 * injectMembers call.
 */
package com.meldalor.betting.ui.view;

import com.meldalor.betting.ui.viewmodel.IBetSettingsDialogViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseBareBottomSheetDialogFragment_MembersInjector;
import com.meldalor.core.ui.view.fragment.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetSettingsDialogFragment_MembersInjector implements MembersInjector<BetSettingsDialogFragment> {
    private final Provider<IRouter> routerProvider;
    private final Provider<IBetSettingsDialogViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    /**
     * Feeds the only field declared on BetSettingsDialogFragment itself. The other three feed
     * fields that the base dialog classes reach.
     */
    private final Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider;

    public BetSettingsDialogFragment_MembersInjector(
            Provider<IRouter> routerProvider,
            Provider<IBetSettingsDialogViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider
    ) {
        this.routerProvider = routerProvider;
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.restrictionNavigatorHandlerProvider = restrictionNavigatorHandlerProvider;
    }

    /**
     * Static equivalent of the constructor, returned as a MembersInjector. It keeps the providers
     * unresolved until injection.
     */
    public static MembersInjector<BetSettingsDialogFragment> create(
            Provider<IRouter> routerProvider,
            Provider<IBetSettingsDialogViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider
    ) {
        return new BetSettingsDialogFragment_MembersInjector(
                routerProvider,
                viewModelProvider,
                dialogFactoryProvider,
                restrictionNavigatorHandlerProvider
        );
    }

    @Override
    public void injectMembers(BetSettingsDialogFragment instance) {
        // The router from the outermost base helper is set first, then the intermediate base's
        // fields, then the dialog's own field. A provider that throws leaves the later fields
        // unset.
        BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        injectRestrictionNavigatorHandler(instance, restrictionNavigatorHandlerProvider.get());
    }

    /**
     * A plain field write with no null check. It needs the field to be at least package-visible,
     * since this class shares the dialog's package.
     */
    public static void injectRestrictionNavigatorHandler(BetSettingsDialogFragment instance, IRestrictionNavigationHandler restrictionNavigatorHandler) {
        instance.restrictionNavigatorHandler = restrictionNavigatorHandler;
    }
}
