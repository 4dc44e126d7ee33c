package ru.eltebex.chat_sdk.data.repository.configuration

import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration

interface IUserInfoRepository {
    /** The configuration the SDK was started with, its client token taken from storage when unset. */
    val configuration: EltebexChatConfiguration
    fun saveClientToken(clientToken: String)
    fun clear()
}
