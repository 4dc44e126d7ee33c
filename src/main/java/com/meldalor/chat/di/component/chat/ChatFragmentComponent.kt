/*
 * Dagger subcomponent that injects a ChatFragment nested in the support container, with
 * @PerChildFragment keeping scoped bindings such as the chat controller to one instance per
 * component. It is declared in SupportContainerFragmentModule and bound by
 * SupportContainerFragmentBinder, so it inherits the parent's bindings.
 */
package com.meldalor.chat.di.component.chat

import com.meldalor.chat.di.module.ChatControllerModule
import com.meldalor.chat.di.module.chat.ChatFragmentModule
import com.meldalor.chat.di.module.chat.ChatMessagesUCModule
import com.meldalor.chat.di.module.chat.ChatNewMessageUCModule
import com.meldalor.chat.ui.view.chat.ChatFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        ChatControllerModule::class,
        ChatMessagesUCModule::class,
        ChatNewMessageUCModule::class,
        ChatFragmentModule::class
    ]
)
@PerChildFragment
interface ChatFragmentComponent : AndroidInjector<ChatFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ChatFragment>()
}
