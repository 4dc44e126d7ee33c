package com.meldalor.operations.commons.di;

import dagger.Module;

/**
 * The original Hilt wrapper for {@link DictionaryCacheModule}.
 */
@Module(
    includes = {
        DictionaryCacheModule.class
    }
)
public final class HiltWrapper_DictionaryCacheModule {
}
