package ru.eltebex.chat_sdk.di.chat

import dagger.BindsInstance
import dagger.Component
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.di.EltebexCustom
import ru.eltebex.chat_sdk.di.common.CommonChatDeps
import ru.eltebex.chat_sdk.domain.IEltebexChat

@ChatScope
@Component(dependencies = [CommonChatDeps::class], modules = [ChatModuleProvides::class])
interface ChatComponent : CommonChatDeps {

    val chatInteractor: IEltebexChat

    @Component.Factory
    interface Factory {
        fun create(
            commonChatComponent: CommonChatDeps,
            @BindsInstance messagesRepository: EltebexCustom<IEltebexMessagesRepository>
        ): ChatComponent
    }
}
