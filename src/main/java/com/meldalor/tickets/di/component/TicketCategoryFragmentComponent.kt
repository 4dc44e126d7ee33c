/*
 * Dagger-android subcomponent that injects a TicketCategoryFragment, using
 * TicketsCategoryFragmentModule to build the fragment's category view model.
 */
package com.meldalor.tickets.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.tickets.di.module.TicketsCategoryFragmentModule
import com.meldalor.tickets.ui.view.TicketCategoryFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [TicketsCategoryFragmentModule::class])
interface TicketCategoryFragmentComponent : AndroidInjector<TicketCategoryFragment> {

    /**
     * The builder seeds the fragment instance as a binding, which is why module providers can take
     * the fragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketCategoryFragment>()
}
