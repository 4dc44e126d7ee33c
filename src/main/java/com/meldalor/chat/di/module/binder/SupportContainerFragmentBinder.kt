/*
 * Registers the subcomponent builders for the chat and tickets fragments in the AndroidInjector
 * factory map, keyed by fragment class, so that injecting either fragment finds its component.
 */
package com.meldalor.chat.di.module.binder

import com.meldalor.chat.di.component.chat.ChatFragmentComponent
import com.meldalor.chat.di.component.supportticket.SupportTicketsFragmentComponent
import com.meldalor.chat.ui.view.chat.ChatFragment
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class SupportContainerFragmentBinder {

    /**
     * Lookup uses the exact class key, so a subclass of the fragment gets no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatFragment::class)
    internal abstract fun bindChatFragment(builder: ChatFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SupportTicketsFragment::class)
    internal abstract fun bindSupportTicketsFragment(builder: SupportTicketsFragmentComponent.Builder): AndroidInjector.Factory<*>
}
