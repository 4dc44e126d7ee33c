/*
 * Declares the PerFragment-scoped Dagger subcomponent that injects TicketsFragment with the
 * bindings of TicketsFragmentModule.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.TicketsFragmentModule
import com.meldalor.ui.view.fragment.TicketsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [TicketsFragmentModule::class])
@PerFragment
interface WithdrawalFragmentComponent : AndroidInjector<TicketsFragment> {
    /**
     * The builder seeds the TicketsFragment instance, so this subcomponent's modules can take it
     * as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TicketsFragment>()
}
