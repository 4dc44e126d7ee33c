package com.meldalor.line.commons.di.module;

/**
 * Pulls SportDataSourceModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = SportDataSourceModule.class
)
public final class HiltWrapper_SportDataSourceModule {
}
