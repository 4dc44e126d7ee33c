package com.meldalor.operations.commons.di;

import dagger.Module;

/**
 * The original Hilt wrapper for {@link OperationsDataSourceModule}.
 */
@Module(
    includes = {
        OperationsDataSourceModule.class
    }
)
public final class HiltWrapper_OperationsDataSourceModule {
}
