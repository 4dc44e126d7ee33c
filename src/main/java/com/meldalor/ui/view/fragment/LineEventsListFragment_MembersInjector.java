/*
 * Injects a LineEventsListFragment by Dagger's MembersInjector contract. The constructor remembers
 * five providers, and injectMembers reads each once per fragment. Four results go to
 * BaseFragment_MembersInjector. The last result is written into the fragment's adapter field by a
 * static helper usable on its own.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.LineEventsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ILineEventsListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineEventsListFragment_MembersInjector
        implements MembersInjector<LineEventsListFragment> {

    private final Provider<ILineEventsListViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    private final Provider<LineEventsAdapter> adapterProvider;

    /**
     * Only assigns the providers. Their validity is not checked until injectMembers calls get(),
     * where a null one throws NullPointerException.
     */
    public LineEventsListFragment_MembersInjector(
            Provider<ILineEventsListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineEventsAdapter> adapterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Same as calling the constructor, but the return type hides the concrete class behind
     * MembersInjector.
     */
    public static MembersInjector<LineEventsListFragment> create(
            Provider<ILineEventsListViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider,
            Provider<LineEventsAdapter> adapterProvider) {
        return new LineEventsListFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider,
                adapterProvider);
    }

    /**
     * Every call performs five get() calls, one per provider, in the order the values are handed
     * over. Calling it twice on one fragment repeats them all and overwrites the earlier values.
     */
    @Override
    public void injectMembers(LineEventsListFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Assigns the field straight on the fragment, so adapter must be reachable from this package.
     * A null instance raises NullPointerException, and a null adapter is accepted.
     */
    public static void injectAdapter(LineEventsListFragment instance,
                                            LineEventsAdapter adapter) {
        instance.adapter = adapter;
    }
}
