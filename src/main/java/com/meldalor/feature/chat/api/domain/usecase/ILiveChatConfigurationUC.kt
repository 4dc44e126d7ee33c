/*
 * Exposes the live chat configuration as a plain property that is read synchronously.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.meldalor.feature.chat.api.domain.model.LiveChatConfiguration

interface ILiveChatConfigurationUC {

    val configuration: LiveChatConfiguration
}
