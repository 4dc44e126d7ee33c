package com.meldalor.core.sportbook.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that brings LogoMapperModule into the graph by including it.
 */
@Module(
    includes = {
        LogoMapperModule.class
    }
)
public final class HiltWrapper_LogoMapperModule {

}
