package com.meldalor.feature.chat.commons.di;

import dagger.Module;

/**
 * Wraps ChatNotificationsUCModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    ChatNotificationsUCModule.class
})
public final class HiltWrapper_ChatNotificationsUCModule {
}
