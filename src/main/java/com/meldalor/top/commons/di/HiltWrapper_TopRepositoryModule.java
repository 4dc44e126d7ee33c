/*
 * Installs the bindings of TopRepositoryModule by including that module.
 */
package com.meldalor.top.commons.di;

@dagger.Module(
    includes = TopRepositoryModule.class
)
public final class HiltWrapper_TopRepositoryModule {
}
