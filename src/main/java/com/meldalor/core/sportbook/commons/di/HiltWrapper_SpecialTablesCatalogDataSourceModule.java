package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings SpecialTablesCatalogDataSourceModule into the graph by including it.
 */
@Module(
    includes = {
        SpecialTablesCatalogDataSourceModule.class
    }
)
public final class HiltWrapper_SpecialTablesCatalogDataSourceModule {

}
