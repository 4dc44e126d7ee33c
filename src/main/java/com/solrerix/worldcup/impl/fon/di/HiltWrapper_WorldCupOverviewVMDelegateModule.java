/*
 * Adds no bindings itself; it only pulls in those of WorldCupOverviewVMDelegateModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupOverviewVMDelegateModule.class
    }
)
public final class HiltWrapper_WorldCupOverviewVMDelegateModule {

}
