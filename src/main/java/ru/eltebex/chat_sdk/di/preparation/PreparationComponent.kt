package ru.eltebex.chat_sdk.di.preparation

import dagger.Component
import ru.eltebex.chat_sdk.di.chat.ChatScope
import ru.eltebex.chat_sdk.di.common.CommonChatDeps
import ru.eltebex.chat_sdk.domain.IEltebexPreparation

@ChatScope
@Component(dependencies = [CommonChatDeps::class])
interface PreparationComponent : CommonChatDeps {

    val preparationInteractor: IEltebexPreparation

    @Component.Factory
    interface Factory {
        fun create(commonChatDeps: CommonChatDeps): PreparationComponent
    }
}
