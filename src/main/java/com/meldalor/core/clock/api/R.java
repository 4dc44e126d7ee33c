package com.meldalor.core.clock.api;

public final class R {

    private R() {
    }
}
