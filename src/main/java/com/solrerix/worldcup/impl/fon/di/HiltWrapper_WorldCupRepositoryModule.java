/*
 * Adds no bindings itself; it only pulls in those of WorldCupRepositoryModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupRepositoryModule.class
    }
)
public final class HiltWrapper_WorldCupRepositoryModule {

}
