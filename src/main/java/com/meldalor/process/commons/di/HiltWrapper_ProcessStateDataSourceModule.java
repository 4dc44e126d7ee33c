/*
 * Dagger module whose only content is including ProcessStateDataSourceModule.
 */
package com.meldalor.process.commons.di;

import dagger.Module;

@Module(
    includes = ProcessStateDataSourceModule.class
)
public final class HiltWrapper_ProcessStateDataSourceModule {
}
