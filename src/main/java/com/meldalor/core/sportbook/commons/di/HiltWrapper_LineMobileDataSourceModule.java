package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings LineMobileDataSourceModule into the graph by including it.
 */
@Module(
    includes = {
        LineMobileDataSourceModule.class
    }
)
public final class HiltWrapper_LineMobileDataSourceModule {

}
