package com.solrerix.data.core.config.impl.di;

/**
 * A wrapper module that includes {@link ConfigModule}.
 */
@dagger.Module(
    includes = ConfigModule.class
)
@SuppressWarnings({"unchecked", "rawtypes", "cast"})
public final class HiltWrapper_ConfigModule {
}
