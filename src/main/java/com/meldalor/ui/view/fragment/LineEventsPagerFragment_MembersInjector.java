/*
 * Injects a LineEventsPagerFragment through Dagger's MembersInjector contract, using seven
 * providers captured at construction. On each injectMembers call every provider yields one value.
 * Four values pass to BaseFragment_MembersInjector and the child-fragment injector passes to
 * BaseParentFragment_MembersInjector. The filter factory and currency formatter are then written
 * straight into the fragment. The two static inject helpers perform those last two writes and need
 * no injector instance.
 */
package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LineEventsPagerFragment_MembersInjector
        implements MembersInjector<LineEventsPagerFragment> {

    private final Provider<ILineEventsPagerViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Provides the dagger.android dispatcher for Fragment injections. It is handed to
     * BaseParentFragment_MembersInjector instead of being assigned in this class.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    /**
     * The only provider among these seven that is not in the disciplines pager injector. Its value
     * lands in the fragment's filterFactory field.
     */
    private final Provider<LineFilterFactory> filterFactoryProvider;

    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * Saves the seven providers with no checks. A null provider causes a NullPointerException only
     * when injectMembers reaches its get().
     */
    public LineEventsPagerFragment_MembersInjector(
            Provider<ILineEventsPagerViewModel> viewModelProvider,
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
     * Thin static wrapper around the constructor that returns the MembersInjector interface type.
     */
    public static MembersInjector<LineEventsPagerFragment> create(
            Provider<ILineEventsPagerViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LineFilterFactory> filterFactoryProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider) {
        return new LineEventsPagerFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                childFragmentInjectorProvider,
                filterFactoryProvider,
                currencyFormatterProvider);
    }

    /**
     * Makes seven get() calls per invocation, so injecting four fragments makes twenty-eight.
     * Whether a provider hands back the same object each time depends on its binding. The base
     * values come first, then the parent value, then the filter factory and formatter.
     */
    @Override
    public void injectMembers(LineEventsPagerFragment instance) {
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
     * Plain field write, which requires filterFactory to be accessible from this package. A null
     * instance throws NullPointerException, and a null factory is kept as is.
     */
    public static void injectFilterFactory(LineEventsPagerFragment instance,
            LineFilterFactory filterFactory) {
        instance.filterFactory = filterFactory;
    }

    /**
     * Sets currencyFormatter directly with no checks. A null instance throws NullPointerException,
     * and a null formatter is stored.
     */
    public static void injectCurrencyFormatter(LineEventsPagerFragment instance,
            CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }
}
