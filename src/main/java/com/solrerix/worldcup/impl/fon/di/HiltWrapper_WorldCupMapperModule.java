/*
 * Adds no bindings itself; it only pulls in those of WorldCupMapperModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupMapperModule.class
    }
)
public final class HiltWrapper_WorldCupMapperModule {

}
