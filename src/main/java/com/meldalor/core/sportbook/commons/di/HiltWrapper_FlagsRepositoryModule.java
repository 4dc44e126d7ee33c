package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings FlagsRepositoryModule into the graph by including it.
 */
@Module(
    includes = {
        FlagsRepositoryModule.class
    }
)
public final class HiltWrapper_FlagsRepositoryModule {

}
