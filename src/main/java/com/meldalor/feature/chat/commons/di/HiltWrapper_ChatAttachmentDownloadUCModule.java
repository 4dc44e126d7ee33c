package com.meldalor.feature.chat.commons.di;

import dagger.Module;

/**
 * Wraps ChatAttachmentDownloadUCModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    ChatAttachmentDownloadUCModule.class
})
public final class HiltWrapper_ChatAttachmentDownloadUCModule {
}
