/*
 * Dagger module whose only job is to pull ContentRepositoryModule's bindings into any component
 * that includes it.
 */
package com.meldalor.core.content.impl.fon.di;

import dagger.Module;

@Module(
    includes = {
      ContentRepositoryModule.class
    })
public final class HiltWrapper_ContentRepositoryModule {}
