/*
 * Dagger module with no bindings of its own; it only includes VersionsModule.
 */
package com.solrerix.data.versions.impl.di;

import dagger.Module;

@Module(
    includes = {
        VersionsModule.class
    }
)
public final class HiltWrapper_VersionsModule {
}
