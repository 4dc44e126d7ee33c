package com.meldalor.deeplinking.api;

public final class R {

    private R() {}
}
