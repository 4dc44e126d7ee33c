package com.solrerix.data.content.impl.di;

/**
 * A wrapper module that includes {@link ContentModule}.
 */
@dagger.Module(
    includes = ContentModule.class
)
@SuppressWarnings({"unchecked", "rawtypes", "cast"})
public final class HiltWrapper_ContentModule {
}
