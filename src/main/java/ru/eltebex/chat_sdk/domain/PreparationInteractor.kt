package ru.eltebex.chat_sdk.domain

import ru.eltebex.chat_sdk.data.repository.api.IApiRepository
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import javax.inject.Inject

class PreparationInteractor @Inject constructor(
    private val initConfiguration: EltebexChatConfiguration,
    private val apiRepository: IApiRepository,
    private val userInfoRepository: IUserInfoRepository
) : IEltebexPreparation {

    override fun prepare(): String {
        require(initConfiguration.validate().isAllValid) { "Invalid chat configuration" }
        val clientToken = apiRepository.initClient(userInfoRepository.configuration)
        userInfoRepository.saveClientToken(clientToken)
        return clientToken
    }
}
