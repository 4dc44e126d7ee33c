package com.meldalor.core.sslwebviewclient.impl.fon;

public final class R {
    private R() { // not instantiable
    }
}
