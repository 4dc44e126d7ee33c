/*
 * Dagger subcomponent that injects a SupportTicketsFragment under the child-fragment scope, built
 * only from the scope module and its own module. Unlike the chat component, it does not install
 * ChatControllerModule.
 */
package com.meldalor.chat.di.component.supportticket

import com.meldalor.chat.di.module.supportticket.SupportTicketsFragmentModule
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        SupportTicketsFragmentModule::class
    ]
)
@PerChildFragment
interface SupportTicketsFragmentComponent : AndroidInjector<SupportTicketsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SupportTicketsFragment>()
}
