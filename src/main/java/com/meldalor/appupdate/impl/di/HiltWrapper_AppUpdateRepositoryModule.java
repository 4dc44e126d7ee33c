/*
 * Dagger module that adds every AppUpdateRepositoryModule binding by including it.
 */
package com.meldalor.appupdate.impl.di;

import dagger.Module;

@Module(
    includes = {
        AppUpdateRepositoryModule.class
    }
)
public final class HiltWrapper_AppUpdateRepositoryModule {
}
