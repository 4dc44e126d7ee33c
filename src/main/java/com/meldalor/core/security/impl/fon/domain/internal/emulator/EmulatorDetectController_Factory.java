/*
 * Hands out EmulatorDetectController instances, which need no dependencies. One shared factory
 * object serves all callers of create, while each get builds a new controller.
 */
package com.meldalor.core.security.impl.fon.domain.internal.emulator;

import dagger.internal.Factory;

public final class EmulatorDetectController_Factory implements Factory<EmulatorDetectController> {

    @Override
    public EmulatorDetectController get() {
        return newInstance();
    }

    public static EmulatorDetectController_Factory create() {
        return EmulatorDetectController_Factory.InstanceHolder.INSTANCE;
    }

    public static EmulatorDetectController newInstance() {
        return new EmulatorDetectController();
    }

    /**
     * Holder idiom: INSTANCE is created on the first create call, when the JVM initializes this
     * nested class.
     */
    private static final class InstanceHolder {
        private static final EmulatorDetectController_Factory INSTANCE = new EmulatorDetectController_Factory();
    }
}
