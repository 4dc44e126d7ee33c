/*
 * Dagger module that adds every AppMigratorModule binding by including it.
 */
package com.meldalor.appmigrator.impl.di;

import dagger.Module;

@Module(
    includes = {
        AppMigratorModule.class
    }
)
public final class HiltWrapper_AppMigratorModule {
}
