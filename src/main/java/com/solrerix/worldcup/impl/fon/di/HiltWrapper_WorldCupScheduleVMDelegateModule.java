/*
 * Adds no bindings itself; it only pulls in those of WorldCupScheduleVMDelegateModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupScheduleVMDelegateModule.class
    }
)
public final class HiltWrapper_WorldCupScheduleVMDelegateModule {

}
