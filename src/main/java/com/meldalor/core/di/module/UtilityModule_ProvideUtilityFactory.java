/*
 * Supplies a Utility built from a FonProvider, a DepositHandle and a LineMobileHandle. get() draws
 * one value from each Provider and passes all three to the module's provideUtility through the
 * static proxy method. That method rejects a null result with a NullPointerException. The
 * constructor and create only keep references, so no dependency is requested until get(). Callers
 * that already hold the three objects can call the proxy method directly and bypass the Providers.
 */
package com.meldalor.core.di.module;

import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.LineMobileHandle;
import com.meldalor.sdk.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideUtilityFactory implements Factory<Utility> {
    private final UtilityModule module;

    /**
     * Unlike the other two Provider fields, this name has no Provider suffix. It still holds a
     * Provider<FonProvider>, not a FonProvider itself.
     */
    private final Provider<FonProvider> fonProvider;

    private final Provider<DepositHandle> depositHandleProvider;

    private final Provider<LineMobileHandle> lineMobileHandleProvider;

    public UtilityModule_ProvideUtilityFactory(UtilityModule module,
                                               Provider<FonProvider> fonProvider,
                                               Provider<DepositHandle> depositHandleProvider,
                                               Provider<LineMobileHandle> lineMobileHandleProvider) {
        this.module = module;
        this.fonProvider = fonProvider;
        this.depositHandleProvider = depositHandleProvider;
        this.lineMobileHandleProvider = lineMobileHandleProvider;
    }

    @Override
    public Utility get() {
        // Arguments are evaluated left to right, so the FonProvider is requested first and the
        // LineMobileHandle last, each on every call.
        return proxyProvideUtility(module, fonProvider.get(), depositHandleProvider.get(), lineMobileHandleProvider.get());
    }

    public static UtilityModule_ProvideUtilityFactory create(UtilityModule module,
                                                             Provider<FonProvider> fonProvider,
                                                             Provider<DepositHandle> depositHandleProvider,
                                                             Provider<LineMobileHandle> lineMobileHandleProvider) {
        return new UtilityModule_ProvideUtilityFactory(module, fonProvider, depositHandleProvider, lineMobileHandleProvider);
    }

    public static Utility proxyProvideUtility(UtilityModule instance,
                                              FonProvider fonProvider,
                                              DepositHandle depositHandle, LineMobileHandle lineMobileHandle) {
        return Preconditions.checkNotNull(instance.provideUtility(fonProvider, depositHandle, lineMobileHandle), "Cannot return null from a non-@Nullable @Provides method");
    }
}
