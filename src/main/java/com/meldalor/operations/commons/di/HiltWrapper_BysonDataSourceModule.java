package com.meldalor.operations.commons.di;

import dagger.Module;

/**
 * The original Hilt wrapper for {@link BysonDataSourceModule}.
 */
@Module(
    includes = {
        BysonDataSourceModule.class
    }
)
public final class HiltWrapper_BysonDataSourceModule {
}
