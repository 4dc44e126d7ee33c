/*
 * Adds no bindings of its own; it only pulls in those of
 * WorldCupOutcomesAndEventsTableVMDelegateModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupOutcomesAndEventsTableVMDelegateModule.class
    }
)
public final class HiltWrapper_WorldCupOutcomesAndEventsTableVMDelegateModule {

}
