package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings FactorsCatalogDataSourceModule into the graph by including it.
 */
@Module(
    includes = {
        FactorsCatalogDataSourceModule.class
    }
)
public final class HiltWrapper_FactorsCatalogDataSourceModule {

}
