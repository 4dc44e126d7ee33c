package com.meldalor.line.commons.di.module;

/**
 * Pulls SportUCModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = SportUCModule.class
)
public final class HiltWrapper_SportUCModule {
}
