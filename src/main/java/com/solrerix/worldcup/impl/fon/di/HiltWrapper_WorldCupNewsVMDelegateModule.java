/*
 * Adds no bindings itself; it only pulls in those of WorldCupNewsVMDelegateModule.
 */
package com.solrerix.worldcup.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
        WorldCupNewsVMDelegateModule.class
    }
)
public final class HiltWrapper_WorldCupNewsVMDelegateModule {

}
