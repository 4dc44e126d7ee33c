package ru.eltebex.chat_sdk.di.chat

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.data.repository.messages.MessagesRepository
import ru.eltebex.chat_sdk.di.EltebexCustom
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration

@Module
class ChatModuleProvides {

    /** The app's messages store when it gave one, else the SDK's own. */
    @ChatScope
    @Provides
    fun provideMessagesRepository(
        customMessagesRepository: EltebexCustom<IEltebexMessagesRepository>,
        appContext: Context,
        gson: Gson,
        fileLoader: IFileLoader,
        chatConfiguration: EltebexChatConfiguration,
        messageResponseConverter: MessageResponseConverter
    ): IEltebexMessagesRepository = customMessagesRepository.value
        ?: MessagesRepository(appContext, gson, fileLoader, chatConfiguration, messageResponseConverter)
}
