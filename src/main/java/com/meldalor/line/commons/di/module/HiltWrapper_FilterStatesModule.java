package com.meldalor.line.commons.di.module;

/**
 * Pulls FilterStatesModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = FilterStatesModule.class
)
public final class HiltWrapper_FilterStatesModule {
}
