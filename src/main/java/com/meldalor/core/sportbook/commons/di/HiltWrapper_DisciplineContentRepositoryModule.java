package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings DisciplineContentRepositoryModule into the graph by including it.
 */
@Module(
    includes = {
        DisciplineContentRepositoryModule.class
    }
)
public final class HiltWrapper_DisciplineContentRepositoryModule {

}
