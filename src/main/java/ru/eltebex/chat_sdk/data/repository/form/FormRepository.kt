package ru.eltebex.chat_sdk.data.repository.form

import com.google.gson.Gson
import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase
import ru.eltebex.chat_sdk.data.repository.api.ChatApi
import ru.eltebex.chat_sdk.data.repository.form.entity.DbForm
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.common_sdk.api.IEltebexApiFactory
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter
import java.io.IOException
import javax.inject.Inject

class FormRepository @Inject constructor(
    private val database: ChatDatabase,
    private val initConfiguration: EltebexChatConfiguration,
    private val multipartConverter: IEltebexMultipartConverter,
    private val apiFactory: IEltebexApiFactory,
    private val gson: Gson
) : IFormRepository {

    /** One form a channel. */
    private val formId: Long
        get() = initConfiguration.channelId.toLongOrNull() ?: initConfiguration.channelId.hashCode().toLong()

    override fun sendAdditionalFields(clientToken: String) {
        val fields = initConfiguration.additionalFields
        if (fields.isEmpty()) return
        val fieldsJson = gson.toJson(fields.mapKeys { it.key.toString() })
        val dao = database.formDao()
        val saved = dao.get(formId)
        if (saved != null && saved.sent && saved.userKey == clientToken && saved.fields == fieldsJson) return
        dao.save(DbForm(formId, clientToken, fieldsJson, false))
        val response = apiFactory.create(initConfiguration.urlChatApi, ChatApi::class.java)
            .sendForm(
                multipartConverter.toPart(clientToken),
                fields.entries.associate { (id, value) -> "field_$id" to multipartConverter.toPart(value) }
            )
            .execute()
        response.body()?.close()
        if (!response.isSuccessful) throw IOException("Form was not sent: HTTP ${response.code()}")
        dao.save(DbForm(formId, clientToken, fieldsJson, true))
    }
}
