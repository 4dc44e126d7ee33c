/*
 * Declares the PerFragment-scoped Dagger subcomponent that injects TicketCategoryFragment using
 * the bindings of TicketsCategoryFragmentModule.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.TicketsCategoryFragmentModule
import com.meldalor.ui.view.fragment.TicketCategoryFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [TicketsCategoryFragmentModule::class])
@PerFragment
interface TicketCategoryFragmentComponent : AndroidInjector<TicketCategoryFragment> {
    /**
     * AndroidInjector.Builder seeds the fragment instance into the graph, so module methods can
     * take the fragment itself as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TicketCategoryFragment>()
}
