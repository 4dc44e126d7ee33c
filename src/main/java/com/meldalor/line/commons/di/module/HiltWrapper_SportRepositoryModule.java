package com.meldalor.line.commons.di.module;

/**
 * Pulls SportRepositoryModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = SportRepositoryModule.class
)
public final class HiltWrapper_SportRepositoryModule {
}
