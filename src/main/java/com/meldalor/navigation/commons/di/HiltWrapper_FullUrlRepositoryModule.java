/*
 * Pulls FullUrlRepositoryModule's bindings into the graph through a Dagger module include.
 */
package com.meldalor.navigation.commons.di;

@dagger.Module(
    includes = {FullUrlRepositoryModule.class}
)
public final class HiltWrapper_FullUrlRepositoryModule {
}
