/*
 * Dagger-android subcomponent that injects a TicketFragment, combining FragmentScopeModule with
 * TicketFragmentModule, whose PerFragment-scoped view model is created once per subcomponent.
 */
package com.meldalor.tickets.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.tickets.di.module.TicketFragmentModule
import com.meldalor.tickets.ui.view.TicketFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [FragmentScopeModule::class, TicketFragmentModule::class])
interface TicketFragmentComponent : AndroidInjector<TicketFragment> {

    /**
     * Seeds the TicketFragment, whose payload the module reads when the view model is first
     * created.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketFragment>()
}
