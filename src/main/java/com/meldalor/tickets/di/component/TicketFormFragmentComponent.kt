/*
 * Dagger-android subcomponent that injects a TicketFormFragment, with TicketFormFragmentModule
 * supplying the fragment's form view model.
 */
package com.meldalor.tickets.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.tickets.di.module.TicketFormFragmentModule
import com.meldalor.tickets.ui.view.TicketFormFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Scoped bindings live as long as this subcomponent, but the form view model provider is unscoped.
 */
@PerFragment
@Subcomponent(modules = [TicketFormFragmentModule::class])
interface TicketFormFragmentComponent : AndroidInjector<TicketFormFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketFormFragment>()
}
