/*
 * Supplies an IDialogFactory by passing the current PinLockActivity to
 * PinLockActivityModule.provideDialogFactory. get() resolves the activity provider on each call
 * and goes through the static proxy. The proxy throws a NullPointerException with a fixed message
 * if the module returns null instead of a dialog factory.
 */
package com.meldalor.pinsettings.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.pinsettings.ui.view.PinLockActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinLockActivityModule_ProvideDialogFactoryFactory implements Factory<IDialogFactory> {
    private final PinLockActivityModule module;

    private final Provider<PinLockActivity> activityProvider;

    public PinLockActivityModule_ProvideDialogFactoryFactory(PinLockActivityModule module,
            Provider<PinLockActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IDialogFactory get() {
        return proxyProvideDialogFactory(module, activityProvider.get());
    }

    public static PinLockActivityModule_ProvideDialogFactoryFactory create(PinLockActivityModule module,
            Provider<PinLockActivity> activityProvider) {
        return new PinLockActivityModule_ProvideDialogFactoryFactory(module, activityProvider);
    }

    /**
     * Usable without a factory instance; it passes the module and activity straight to
     * provideDialogFactory and checks only the result for null.
     */
    public static IDialogFactory proxyProvideDialogFactory(PinLockActivityModule instance,
            PinLockActivity activity) {
        return Preconditions.checkNotNull(instance.provideDialogFactory(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
