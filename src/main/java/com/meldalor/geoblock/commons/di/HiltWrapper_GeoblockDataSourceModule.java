/*
 * Empty Dagger module that only includes GeoblockDataSourceModule.
 */
package com.meldalor.geoblock.commons.di;

@dagger.Module(
    includes = GeoblockDataSourceModule.class
)
public final class HiltWrapper_GeoblockDataSourceModule {
}
