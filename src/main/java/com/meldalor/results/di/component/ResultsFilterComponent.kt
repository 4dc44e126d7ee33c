/*
 * Dagger subcomponent that injects a ResultsFilterFragment. It uses the shared discipline and
 * fragment-scope modules plus the filter view model module, and dagger-android creates it for each
 * fragment through the AndroidInjector builder, with @PerFragment bindings scoped to it.
 */
package com.meldalor.results.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.results.di.module.ResultsFilterModule
import com.meldalor.results.ui.view.ResultsFilterFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [DisciplineDataProviderModule::class, FragmentScopeModule::class, ResultsFilterModule::class])
interface ResultsFilterComponent : AndroidInjector<ResultsFilterFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ResultsFilterFragment>()

}
