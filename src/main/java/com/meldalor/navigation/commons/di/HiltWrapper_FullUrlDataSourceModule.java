/*
 * Pulls FullUrlDataSourceModule's bindings into the graph through a Dagger module include.
 */
package com.meldalor.navigation.commons.di;

@dagger.Module(
    includes = {FullUrlDataSourceModule.class}
)
public final class HiltWrapper_FullUrlDataSourceModule {
}
