package com.meldalor.operations.commons.di;

import dagger.Module;

/**
 * The original Hilt wrapper for {@link BysonAgentModule}.
 */
@Module(
    includes = {
        BysonAgentModule.class
    }
)
public final class HiltWrapper_BysonAgentModule {
}
