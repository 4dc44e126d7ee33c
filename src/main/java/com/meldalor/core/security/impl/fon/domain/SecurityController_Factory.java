/*
 * Supplies SecurityController objects to Dagger by combining a Context, a root detector, an
 * emulator detector and a JSON converter. The static create method builds the factory around four
 * providers. get pulls one value from each provider in turn and hands them to newInstance, which
 * invokes the SecurityController constructor. Each get call yields a new controller.
 */
package com.meldalor.core.security.impl.fon.domain;

import android.content.Context;

import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.security.impl.fon.domain.internal.emulator.IEmulatorDetectController;
import com.meldalor.core.security.impl.fon.domain.internal.root.IRootDetectController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityController_Factory implements Factory<SecurityController> {

    private final Provider<Context> contextProvider;
    /**
     * These providers are typed on interfaces, so the concrete root and emulator detectors are
     * chosen by the bindings that supply them, not by this factory.
     */
    private final Provider<IRootDetectController> rootControllerProvider;
    private final Provider<IEmulatorDetectController> emulatorControllerProvider;
    private final Provider<IJSONConverter> jsonConverterProvider;

    public SecurityController_Factory(
            javax.inject.Provider<android.content.Context> contextProvider,
            javax.inject.Provider<IRootDetectController> rootControllerProvider,
            javax.inject.Provider<IEmulatorDetectController> emulatorControllerProvider,
            javax.inject.Provider<IJSONConverter> jsonConverterProvider) {
        this.contextProvider = contextProvider;
        this.rootControllerProvider = rootControllerProvider;
        this.emulatorControllerProvider = emulatorControllerProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    @Override
    public SecurityController get() {
        // Providers are resolved left to right on every call, so a provider that throws aborts
        // construction before the controller exists.
        return newInstance(contextProvider.get(), rootControllerProvider.get(), emulatorControllerProvider.get(), jsonConverterProvider.get());
    }

    public static SecurityController_Factory create(Provider<Context> contextProvider,
            Provider<IRootDetectController> rootControllerProvider,
            Provider<IEmulatorDetectController> emulatorControllerProvider,
            Provider<IJSONConverter> jsonConverterProvider) {
        return new SecurityController_Factory(contextProvider, rootControllerProvider, emulatorControllerProvider, jsonConverterProvider);
    }

    /**
     * Direct construction path, usable without providers when all four dependencies are already at
     * hand.
     */
    public static SecurityController newInstance(Context context,
            IRootDetectController rootController, IEmulatorDetectController emulatorController,
            IJSONConverter jsonConverter) {
        return new SecurityController(context, rootController, emulatorController, jsonConverter);
    }
}
