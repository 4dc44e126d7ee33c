/*
 * Dagger module that adds every AppUpdateDataSourceModule binding by including it.
 */
package com.meldalor.appupdate.impl.di;

import dagger.Module;

@Module(
    includes = {
        AppUpdateDataSourceModule.class
    }
)
public final class HiltWrapper_AppUpdateDataSourceModule {
}
