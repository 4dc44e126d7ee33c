/*
 * Dagger module whose only content is including ProcessWebModule.
 */
package com.meldalor.process.web.di;

import dagger.Module;

@Module(
    includes = ProcessWebModule.class
)
public final class HiltWrapper_ProcessWebModule {
}
