package ru.eltebex.chat_sdk.data.repository.messages

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.eltebex.chat_sdk.data.repository.api.entity.MessageResponse
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexMessage

/**
 * The SDK's own messages store: the messages of a company and channel as JSON in preferences.
 */
class MessagesRepository(
    appContext: Context,
    private val gson: Gson,
    private val fileLoader: IFileLoader,
    private val chatConfiguration: EltebexChatConfiguration,
    private val messageResponseConverter: IMessageResponseConverter
) : IEltebexMessagesRepository {

    private val preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private val key: String
        get() = "messages_${chatConfiguration.companyId}_${chatConfiguration.channelId}"

    override fun getMessages(): List<EltebexMessage> {
        val json = preferences.getString(key, null) ?: return emptyList()
        val responses: List<MessageResponse> = runCatching<List<MessageResponse>> {
            gson.fromJson(json, object : TypeToken<List<MessageResponse>>() {}.type)
        }.getOrNull().orEmpty()
        return responses.mapNotNull(messageResponseConverter::convert)
    }

    override fun setMessages(messages: List<EltebexMessage>) {
        preferences.edit()
            .putString(key, gson.toJson(messages.map(messageResponseConverter::convert)))
            .apply()
    }

    override fun clear() {
        preferences.edit().remove(key).apply()
        fileLoader.clear()
    }

    private companion object {
        const val PREFERENCES = "eltebex_chat_messages"
    }
}
