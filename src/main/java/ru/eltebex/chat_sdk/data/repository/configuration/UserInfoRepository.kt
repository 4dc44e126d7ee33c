package ru.eltebex.chat_sdk.data.repository.configuration

import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import javax.inject.Inject

class UserInfoRepository @Inject constructor(
    private val initConfiguration: EltebexChatConfiguration,
    private val configurationLoader: IConfigurationLoader
) : IUserInfoRepository {

    override val configuration: EltebexChatConfiguration
        get() = initConfiguration.copy(
            clientToken = initConfiguration.clientToken?.takeIf { it.isNotBlank() }
                ?: configurationLoader.loadClientToken(initConfiguration.companyId, initConfiguration.channelId)
        )

    override fun saveClientToken(clientToken: String) {
        configurationLoader.saveClientToken(initConfiguration.companyId, initConfiguration.channelId, clientToken)
    }

    override fun clear() {
        configurationLoader.saveClientToken(initConfiguration.companyId, initConfiguration.channelId, null)
    }
}
