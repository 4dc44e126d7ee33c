/*
 * Dagger module that only includes VersionsRepositoryModule, adding no bindings itself.
 */
package com.meldalor.core.versions.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
      VersionsRepositoryModule.class,
    }
)
public final class HiltWrapper_VersionsRepositoryModule {
}
