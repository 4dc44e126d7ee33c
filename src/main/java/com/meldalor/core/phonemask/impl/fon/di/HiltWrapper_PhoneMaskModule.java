package com.meldalor.core.phonemask.impl.fon.di;

import dagger.Module;

/**
 * Hilt wrapper that brings PhoneMaskModule into the graph by including it.
 */
@Module(
    includes = {
        PhoneMaskModule.class
    }
)
public final class HiltWrapper_PhoneMaskModule {

}
