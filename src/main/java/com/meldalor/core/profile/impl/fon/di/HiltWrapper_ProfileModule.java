package com.meldalor.core.profile.impl.fon.di;

import dagger.Module;

/**
 * Hilt wrapper that brings ProfileModule into the graph by including it.
 */
@Module(
    includes = {
        ProfileModule.class
    }
)
public final class HiltWrapper_ProfileModule {

}
