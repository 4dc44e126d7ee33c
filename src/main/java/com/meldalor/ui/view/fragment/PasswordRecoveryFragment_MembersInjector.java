/*
 * Injects a PasswordRecoveryFragment through Dagger's MembersInjector contract. The four providers
 * are captured at construction. Each injectMembers call passes one value from each to a
 * BaseFragment_MembersInjector helper. No field of the fragment is written directly here, and
 * there is no static helper of this class's own.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPasswordRecoveryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryFragment_MembersInjector
        implements MembersInjector<PasswordRecoveryFragment> {

    private final Provider<IPasswordRecoveryViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Stores the four providers with no validation. A null provider throws NullPointerException
     * once injectMembers calls its get().
     */
    public PasswordRecoveryFragment_MembersInjector(
            Provider<IPasswordRecoveryViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.userControllerProvider = userControllerProvider;
    }

    /**
     * Calls the constructor and returns the result as MembersInjector.
     */
    public static MembersInjector<PasswordRecoveryFragment> create(
            Provider<IPasswordRecoveryViewModel> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<IUserController> userControllerProvider) {
        return new PasswordRecoveryFragment_MembersInjector(
                viewModelProvider,
                dialogFactoryProvider,
                typefaceFactoryProvider,
                userControllerProvider);
    }

    /**
     * Each call performs four get() calls, so injecting five fragments performs twenty. Whether
     * those yield shared objects depends on the provider bindings. All four values are handed to
     * BaseFragment_MembersInjector in the order shown.
     */
    @Override
    public void injectMembers(PasswordRecoveryFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    }
}
