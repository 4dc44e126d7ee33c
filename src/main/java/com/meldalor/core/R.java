package com.meldalor.core;

/**
 * The class is used to independently declare a stub to access the application resources inside the android libraries
 */
public final class R {
    /**
     * Protection against class creation
     */
    private R() {
    }
}
