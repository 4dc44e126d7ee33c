/*
 * Installs the bindings of TopUCModule by including that module.
 */
package com.meldalor.top.commons.di;

@dagger.Module(
    includes = TopUCModule.class
)
public final class HiltWrapper_TopUCModule {
}
