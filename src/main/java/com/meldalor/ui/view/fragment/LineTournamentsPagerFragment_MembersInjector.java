/*
 * Injects a LineTournamentsPagerFragment by Dagger's MembersInjector contract, holding seven
 * providers from construction. Each injectMembers call draws one value from every provider. It
 * gives four to BaseFragment_MembersInjector and the child-fragment injector to
 * BaseParentFragment_MembersInjector. It then writes the filter factory and currency formatter
 * into the fragment itself. Two static helpers do those final writes and can be used without
 * creating an injector.
 */
package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LineTournamentsPagerFragment_MembersInjector
        implements MembersInjector<LineTournamentsPagerFragment> {

    private final Provider<ILineTournamentsPagerViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Holds the dagger.android dispatcher for Fragment injections. Its value is passed to
     * BaseParentFragment_MembersInjector rather than assigned here.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    /**
     * Its value ends up in the fragment's filterFactory field, written by injectFilterFactory.
     */
    private final Provider<LineFilterFactory> filterFactoryProvider;

    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * Records the seven providers unchecked. A null one throws NullPointerException only when
     * injectMembers calls get() on it.
     */
    public LineTournamentsPagerFragment_MembersInjector(
            Provider<ILineTournamentsPagerViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LineFilterFactory> filterFactoryProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.filterFactoryProvider = filterFactoryProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
    }

    /**
     * Static entry point equal to the constructor, with the result typed as MembersInjector.
     */
    public static MembersInjector<LineTournamentsPagerFragment> create(
            Provider<ILineTournamentsPagerViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LineFilterFactory> filterFactoryProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        return new LineTournamentsPagerFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                childFragmentInjectorProvider,
                filterFactoryProvider,
                currencyFormatterProvider);
    }

    /**
     * Issues seven get() calls per invocation, one per provider, so injecting two fragments issues
     * fourteen. A repeated call on the same fragment overwrites every earlier value. The filter
     * factory and formatter are set last, after the base and parent values.
     */
    @Override
    public void injectMembers(LineTournamentsPagerFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
        BaseParentFragment_MembersInjector.injectChildFragmentInjector(
                instance,
                childFragmentInjectorProvider.get());
        injectFilterFactory(instance, filterFactoryProvider.get());
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    }

    /**
     * Direct assignment, so filterFactory must be visible from this package. A null instance
     * throws NullPointerException, and a null factory is stored without a check.
     */
    public static void injectFilterFactory(LineTournamentsPagerFragment instance,
            LineFilterFactory filterFactory) {
        instance.filterFactory = filterFactory;
    }

    /**
     * Writes currencyFormatter straight into the fragment. A null instance throws
     * NullPointerException, and a null formatter is accepted.
     */
    public static void injectCurrencyFormatter(LineTournamentsPagerFragment instance,
            CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }
}
