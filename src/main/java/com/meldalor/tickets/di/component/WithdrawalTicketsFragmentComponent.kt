/*
 * Dagger-android subcomponent that injects a WithdrawalTicketsFragment. It pairs
 * FragmentScopeModule with WithdrawalTicketsFragmentModule, and the builder seeds the fragment as
 * a binding.
 */
package com.meldalor.tickets.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.tickets.di.module.WithdrawalTicketsFragmentModule
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [FragmentScopeModule::class, WithdrawalTicketsFragmentModule::class])
interface WithdrawalTicketsFragmentComponent : AndroidInjector<WithdrawalTicketsFragment> {

    /**
     * PerFragment-scoped bindings are shared only within the subcomponent instance this builder
     * creates.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WithdrawalTicketsFragment>()
}
