/*
 * Supplies a LineDisciplinesPagerFragment with its dependencies through Dagger's MembersInjector
 * contract. The six providers are kept from construction. Each injectMembers call reads one value
 * from each provider. Four of those go to BaseFragment_MembersInjector and the child-fragment
 * injector goes to BaseParentFragment_MembersInjector. The currency formatter is assigned here.
 * The static inject helper lets the same assignment be done without building an injector.
 */
package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LineDisciplinesPagerFragment_MembersInjector
        implements MembersInjector<LineDisciplinesPagerFragment> {

    private final Provider<ILineDisciplinesPagerViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Supplies the dagger.android dispatcher for Fragment injections. Its value goes to
     * BaseParentFragment_MembersInjector rather than to a field set in this class.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * Keeps all six providers as given. Nothing is checked here, so a null provider surfaces as a
     * NullPointerException only once injectMembers calls get() on it.
     */
    public LineDisciplinesPagerFragment_MembersInjector(
            Provider<ILineDisciplinesPagerViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
    }

    /**
     * Forwards unchanged to the constructor and exposes the result only as MembersInjector.
     */
    public static MembersInjector<LineDisciplinesPagerFragment> create(
            Provider<ILineDisciplinesPagerViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        return new LineDisciplinesPagerFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                childFragmentInjectorProvider,
                currencyFormatterProvider);
    }

    /**
     * Requests one value per provider per call, so injecting two fragments requests two values
     * from each provider. These may be the same object if the binding is scoped. The base and
     * parent values are handed over before the formatter.
     */
    @Override
    public void injectMembers(LineDisciplinesPagerFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
        BaseParentFragment_MembersInjector.injectChildFragmentInjector(
                instance,
                childFragmentInjectorProvider.get());
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    }

    /**
     * Direct field write, so currencyFormatter cannot be private to the fragment class. A null
     * instance throws NullPointerException, while a null formatter is stored without complaint.
     */
    public static void injectCurrencyFormatter(LineDisciplinesPagerFragment instance,
            CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }
}
