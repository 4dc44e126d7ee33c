/*
 * Produces an IRouter from PinLockActivityModule.provideRouterImpl, given the activity as the
 * context, a tablet flag and a dialog factory. Each get() resolves all three providers in that
 * order. The static proxy then calls the module and throws a NullPointerException if the module
 * returns null.
 */
package com.meldalor.pinsettings.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.pinsettings.ui.view.PinLockActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinLockActivityModule_ProvideRouterImplFactory implements Factory<IRouter> {
    private final PinLockActivityModule module;

    private final Provider<PinLockActivity> contextProvider;

    /**
     * Held as a boxed Boolean but passed to the proxy as a primitive boolean. A provider that
     * returns null therefore throws a NullPointerException on unboxing inside get(), before the
     * module is reached.
     */
    private final Provider<Boolean> isTabletProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    public PinLockActivityModule_ProvideRouterImplFactory(PinLockActivityModule module,
            Provider<PinLockActivity> contextProvider, Provider<Boolean> isTabletProvider,
            Provider<IDialogFactory> dialogFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.isTabletProvider = isTabletProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    @Override
    public IRouter get() {
        return proxyProvideRouterImpl(module, contextProvider.get(), isTabletProvider.get(), dialogFactoryProvider.get());
    }

    public static PinLockActivityModule_ProvideRouterImplFactory create(
            PinLockActivityModule module, Provider<PinLockActivity> contextProvider,
            Provider<Boolean> isTabletProvider, Provider<IDialogFactory> dialogFactoryProvider) {
        return new PinLockActivityModule_ProvideRouterImplFactory(module, contextProvider, isTabletProvider, dialogFactoryProvider);
    }

    /**
     * Takes a primitive boolean, so code that calls this proxy directly cannot pass a null tablet
     * flag.
     */
    public static IRouter proxyProvideRouterImpl(PinLockActivityModule instance,
            PinLockActivity context, boolean isTablet, IDialogFactory dialogFactory) {
        return Preconditions.checkNotNull(instance.provideRouterImpl(context, isTablet, dialogFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
