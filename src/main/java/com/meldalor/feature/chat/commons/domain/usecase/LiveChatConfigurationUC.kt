package com.meldalor.feature.chat.commons.domain.usecase

import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.feature.chat.api.domain.model.LiveChatConfiguration
import com.meldalor.feature.chat.api.domain.usecase.ILiveChatConfigurationUC
import javax.inject.Inject

/**
 * The LiveChat window's configuration: the app's licence and the signed-in client as visitor.
 */
class LiveChatConfigurationUC @Inject constructor(
    private val profileController: IProfileController
) : ILiveChatConfigurationUC {

    override val configuration: LiveChatConfiguration
        get() {
            val watcher = profileController.watcher
            val profile = watcher.profile
            return LiveChatConfiguration(
                licenceNumber = LICENCE_NUMBER,
                groupId = null,
                visitorName = profile?.name,
                visitorEmail = profile?.emailInfo?.email,
                customVariables = watcher.clientId
                    ?.let { hashMapOf(CLIENT_ID_VARIABLE to it.toString()) }
            )
        }

    private companion object {
        const val LICENCE_NUMBER = "0"
        const val CLIENT_ID_VARIABLE = "client_id"
    }
}
