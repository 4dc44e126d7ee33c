/*
 * Fills the dependencies of a LineDisciplinesListFragment through Dagger's MembersInjector
 * contract. Providers are captured once, at construction. Each injectMembers call then pulls one
 * value from every provider and writes it into the fragment. Four values go through
 * BaseFragment_MembersInjector helpers. The adapter is set here, by a static helper that can also
 * be called without an injector instance.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.LineDisciplinesAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineDisciplinesListFragment_MembersInjector
        implements MembersInjector<LineDisciplinesListFragment> {

    private final Provider<ILineDisciplinesListViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    private final Provider<LineDisciplinesAdapter> adapterProvider;

    /**
     * Stores the five providers without checking them. A null provider fails with a
     * NullPointerException only when injectMembers calls its get().
     */
    public LineDisciplinesListFragment_MembersInjector(
            Provider<ILineDisciplinesListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineDisciplinesAdapter> adapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory that only forwards to the constructor and returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<LineDisciplinesListFragment> create(
            Provider<ILineDisciplinesListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineDisciplinesAdapter> adapterProvider) {
        return new LineDisciplinesListFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                adapterProvider);
    }

    /**
     * Each call asks every provider for a value once, so injecting three fragments calls each
     * get() three times. Whether those calls yield one shared object depends on how the provider
     * is bound. The base values are handed over first and the adapter last.
     */
    @Override
    public void injectMembers(LineDisciplinesListFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes the field directly, so adapter must be visible within this package. A null instance
     * throws NullPointerException, and a null adapter is stored as is.
     */
    public static void injectAdapter(LineDisciplinesListFragment instance,
                                     LineDisciplinesAdapter adapter) {
        instance.adapter = adapter;
    }
}
