/*
 * Supplies a LineTournamentsListFragment with its dependencies through Dagger's MembersInjector
 * contract. Five providers are held from construction. Each injectMembers call obtains one value
 * from each provider and passes four of them to BaseFragment_MembersInjector helpers. It then sets
 * the adapter through this class's static helper, which is also callable without an injector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.LineTournamentsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineTournamentsListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineTournamentsListFragment_MembersInjector
        implements MembersInjector<LineTournamentsListFragment> {

    private final Provider<ILineTournamentsListViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    private final Provider<LineTournamentsAdapter> adapterProvider;

    /**
     * Assigns the providers and nothing more. A null provider is noticed only when injectMembers
     * calls get(), as a NullPointerException.
     */
    public LineTournamentsListFragment_MembersInjector(
            Provider<ILineTournamentsListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineTournamentsAdapter> adapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Delegates to the constructor and returns the injector as MembersInjector.
     */
    public static MembersInjector<LineTournamentsListFragment> create(
            Provider<ILineTournamentsListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineTournamentsAdapter> adapterProvider) {
        return new LineTournamentsListFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                adapterProvider);
    }

    /**
     * Fetches one value from each provider per call, so injecting three fragments means three
     * get() calls on each. Sharing between those values depends on the provider binding. The
     * adapter is set after all base values.
     */
    @Override
    public void injectMembers(LineTournamentsListFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * The fragment's adapter field is written directly, so it must not be private. A null instance
     * throws NullPointerException, and a null adapter is not rejected.
     */
    public static void injectAdapter(LineTournamentsListFragment instance,
            LineTournamentsAdapter adapter) {
        instance.adapter = adapter;
    }
}
