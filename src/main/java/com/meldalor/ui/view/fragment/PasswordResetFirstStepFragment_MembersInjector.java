/*
 * Injects a PasswordResetFirstStepFragment by Dagger's MembersInjector contract, using four
 * providers kept from construction. On every injectMembers call, one value from each provider goes
 * to a BaseFragment_MembersInjector helper. Nothing is assigned to the fragment directly in this
 * class.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetFirstStepFragment_MembersInjector
        implements MembersInjector<PasswordResetFirstStepFragment> {

    private final Provider<IPasswordResetFirstStepViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Keeps the four providers exactly as passed. A null provider is only detected when
     * injectMembers calls get() on it and a NullPointerException follows.
     */
    public PasswordResetFirstStepFragment_MembersInjector(
            Provider<IPasswordResetFirstStepViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
    }

    /**
     * Static factory forwarding to the constructor, with the return type narrowed to the
     * MembersInjector interface.
     */
    public static MembersInjector<PasswordResetFirstStepFragment> create(
            Provider<IPasswordResetFirstStepViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider) {
        return new PasswordResetFirstStepFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider);
    }

    /**
     * Requests one value from each provider per call, four in total. Injecting the same fragment
     * again requests four more and replaces what was handed over before.
     */
    @Override
    public void injectMembers(PasswordResetFirstStepFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    }
}
