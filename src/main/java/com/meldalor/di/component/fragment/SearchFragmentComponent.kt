/*
 * Dagger subcomponent that injects a SearchFragment from three modules, one of them taken from the
 * core package. The subscriptions component lists the same provider and discipline modules, but
 * each built component gets its own scoped instances.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.SearchFragmentModule
import com.meldalor.ui.view.fragment.SearchFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            LineMobileProviderModule::class,
            DisciplineDataProviderModule::class,
            SearchFragmentModule::class
        ]
)
interface SearchFragmentComponent: AndroidInjector<SearchFragment>{

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SearchFragment>()
}
