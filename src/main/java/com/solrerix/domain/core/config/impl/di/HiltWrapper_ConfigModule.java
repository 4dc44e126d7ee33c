/*
 * Empty Dagger module whose only content is its inclusion of ConfigModule.
 */
package com.solrerix.domain.core.config.impl.di;

@dagger.Module(
    includes = {
        ConfigModule.class
    }
)
public final class HiltWrapper_ConfigModule {
}
