/*
 * Declares the PerFragment-scoped Dagger subcomponent that injects TicketFragment with the
 * bindings of TicketFragmentModule.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.TicketFragmentModule
import com.meldalor.ui.view.fragment.TicketFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [TicketFragmentModule::class])
@PerFragment
interface TicketFragmentComponent : AndroidInjector<TicketFragment> {
    /**
     * The builder seeds the fragment being injected, so this subcomponent's modules can request
     * that fragment directly.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TicketFragment>()
}
