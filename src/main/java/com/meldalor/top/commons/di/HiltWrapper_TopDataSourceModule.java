/*
 * Installs the bindings of TopDataSourceModule by including that module.
 */
package com.meldalor.top.commons.di;

@dagger.Module(
    includes = TopDataSourceModule.class
)
public final class HiltWrapper_TopDataSourceModule {
}
