package com.meldalor.feature.chat.commons.di;

import dagger.Module;

/**
 * Wraps ChatUnreadMessagesCountUCModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    ChatUnreadMessagesCountUCModule.class
})
public final class HiltWrapper_ChatUnreadMessagesCountUCModule {
}
