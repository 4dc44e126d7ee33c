package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration

import android.content.Context
import javax.inject.Inject

/**
 * Keeps the client token of each company and channel, so the conversation survives a restart.
 */
class ConfigurationLoader @Inject constructor(
    context: Context
) : IConfigurationLoader {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun loadClientToken(companyId: String, channelId: String): String? =
        preferences.getString(key(companyId, channelId), null)

    override fun saveClientToken(companyId: String, channelId: String, clientToken: String?) {
        preferences.edit().apply {
            if (clientToken == null) remove(key(companyId, channelId))
            else putString(key(companyId, channelId), clientToken)
        }.apply()
    }

    private fun key(companyId: String, channelId: String) = "client_token_${companyId}_$channelId"

    private companion object {
        const val PREFERENCES = "eltebex_chat_configuration"
    }
}
