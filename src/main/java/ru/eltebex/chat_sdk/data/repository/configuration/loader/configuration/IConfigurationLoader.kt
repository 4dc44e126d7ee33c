package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration

interface IConfigurationLoader {
    fun loadClientToken(companyId: String, channelId: String): String?
    fun saveClientToken(companyId: String, channelId: String, clientToken: String?)
}
