package com.meldalor.about.commons.fon.di;

import dagger.Module;

/**
 * Hilt wrapper that brings AboutRepositoryModule into the graph by including it.
 */
@Module(
    includes = {
        AboutRepositoryModule.class
    }
)
public final class HiltWrapper_AboutRepositoryModule {

}
