/*
 * Adds no bindings itself; it only pulls in those of WorldCupPlayOffVMDelegateModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupPlayOffVMDelegateModule.class
    }
)
public final class HiltWrapper_WorldCupPlayOffVMDelegateModule {

}
