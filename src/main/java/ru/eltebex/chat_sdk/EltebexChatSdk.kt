package ru.eltebex.chat_sdk

import android.content.Context
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.di.EltebexCustom
import ru.eltebex.chat_sdk.di.chat.DaggerChatComponent
import ru.eltebex.chat_sdk.di.common.DaggerCommonChatComponent
import ru.eltebex.chat_sdk.di.preparation.DaggerPreparationComponent
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration

/**
 * Entry of the chat SDK: setConfiguration, then init, which makes the chat (getInstance) and
 * connects it; release disconnects it.
 */
object EltebexChatSdk {

    @Volatile
    private var configuration: EltebexChatConfiguration? = null

    @Volatile
    private var instance: IEltebexChat? = null

    @JvmStatic
    fun setConfiguration(configuration: EltebexChatConfiguration) {
        require(configuration.validate().isAllValid) { "Invalid chat configuration" }
        this.configuration = configuration
    }

    @JvmStatic
    @Synchronized
    fun init(appContext: Context): IEltebexChat {
        val configuration = checkNotNull(configuration) { "Call setConfiguration before init" }
        instance?.release(false)
        val commonComponent = DaggerCommonChatComponent.factory()
            .create(appContext.applicationContext ?: appContext, configuration)
        val preparation = DaggerPreparationComponent.factory()
            .create(commonComponent)
            .preparationInteractor
        val chat = DaggerChatComponent.factory()
            .create(commonComponent, EltebexCustom<IEltebexMessagesRepository>(null))
            .chatInteractor
        instance = chat
        chat.connect(preparation)
        return chat
    }

    @JvmStatic
    fun getInstance(): IEltebexChat? = instance

    @JvmStatic
    @Synchronized
    fun release(clearHistory: Boolean) {
        instance?.release(clearHistory)
        instance = null
    }
}
