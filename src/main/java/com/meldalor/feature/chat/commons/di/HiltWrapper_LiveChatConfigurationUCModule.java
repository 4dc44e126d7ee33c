package com.meldalor.feature.chat.commons.di;

import dagger.Module;

/**
 * Wraps LiveChatConfigurationUCModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    LiveChatConfigurationUCModule.class
})
public final class HiltWrapper_LiveChatConfigurationUCModule {
}
