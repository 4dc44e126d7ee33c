package ru.eltebex.chat_sdk.di.common

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides
import javax.inject.Singleton

@Singleton
@Component(modules = [EltebexCommonModuleProvides::class, CommonChatModuleProvides::class])
interface CommonChatComponent : CommonChatDeps {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance chatConfiguration: EltebexChatConfiguration
        ): CommonChatComponent
    }
}
