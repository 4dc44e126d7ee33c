/*
 * Dagger subcomponent that injects an EventFragment, combining line, broadcast and discipline data
 * provider modules with EventFragmentModule, so the fragment's bindings can depend on all three
 * providers within one PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BroadcastProviderModule
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.di.module.EventFragmentModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.ui.view.fragment.EventFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        LineMobileProviderModule::class,
        BroadcastProviderModule::class,
        DisciplineDataProviderModule::class,
        EventFragmentModule::class
    ]
)
@PerFragment
interface EventFragmentComponent : AndroidInjector<EventFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EventFragment>()
}
