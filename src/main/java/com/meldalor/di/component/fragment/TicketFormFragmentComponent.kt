/*
 * Declares the PerFragment-scoped Dagger subcomponent that injects TicketFormFragment with
 * bindings from TicketFormFragmentModule.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.TicketFormFragmentModule
import com.meldalor.ui.view.fragment.TicketFormFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [TicketFormFragmentModule::class])
@PerFragment
interface TicketFormFragmentComponent : AndroidInjector<TicketFormFragment> {
    /**
     * The builder seeds the injected fragment into this graph, which is how module methods can
     * receive it as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TicketFormFragment>()
}
