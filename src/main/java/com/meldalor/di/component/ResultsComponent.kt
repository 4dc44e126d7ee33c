/*
 * PerFragment-scoped Dagger subcomponent that injects ResultsFragment. It merges
 * DisciplineDataProviderModule from the core package with ResultsModule, so bindings from both
 * share this fragment scope.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.di.module.ResultsModule
import com.meldalor.ui.view.fragment.ResultsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(DisciplineDataProviderModule::class),
    (ResultsModule::class)])
interface ResultsComponent : AndroidInjector<ResultsFragment> {

    /**
     * The Builder binds the fragment instance when dagger.android creates the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ResultsFragment>()
}
