/*
 * Dagger subcomponent scoped with PerFragment that injects ResultsFiltersFragment using
 * ResultsFiltersModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ResultsFiltersModule
import com.meldalor.ui.view.fragment.ResultsFiltersFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(ResultsFiltersModule::class)])
interface ResultsFiltersComponent : AndroidInjector<ResultsFiltersFragment> {

    /**
     * dagger.android calls this Builder, seeding the fragment, for each injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ResultsFiltersFragment>()
}
