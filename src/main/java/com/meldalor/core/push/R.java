package com.meldalor.core.push;

public final class R {

    private R() {
        //  Empty Constructor
    }

}
