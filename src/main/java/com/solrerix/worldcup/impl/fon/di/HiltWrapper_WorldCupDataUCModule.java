/*
 * Adds no bindings itself; it only pulls in those of WorldCupDataUCModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupDataUCModule.class
    }
)
public final class HiltWrapper_WorldCupDataUCModule {

}
