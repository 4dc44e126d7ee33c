package ru.eltebex.chat_sdk.di.common

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.common_sdk.api.IEltebexApiFactory
import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter

/**
 * What the common component hands to the chat and preparation components.
 */
interface CommonChatDeps {
    val appContext: Context
    val chatConfiguration: EltebexChatConfiguration
    val multipartConverter: IEltebexMultipartConverter
    val gson: Gson
    val contentResolver: ContentResolver
    val apiFactory: IEltebexApiFactory
    val apiRepository: IApiRepository
    val userInfoRepository: IUserInfoRepository
    val chatDatabase: ChatDatabase
    val okHttpClientFactory: IEltebexOkHttpClientFactory
}
