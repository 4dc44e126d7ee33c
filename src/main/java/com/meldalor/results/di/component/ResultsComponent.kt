/*
 * Dagger subcomponent that injects a ResultsFragment. It combines discipline data, fragment-scope
 * bindings and the results view model provider, and dagger-android builds one for each fragment
 * instance through the builder below, with @PerFragment bindings living as long as it does.
 */
package com.meldalor.results.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.results.di.module.ResultsModule
import com.meldalor.results.ui.view.ResultsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules =
    [
        DisciplineDataProviderModule::class,
        FragmentScopeModule::class,
        ResultsModule::class
    ]
)
interface ResultsComponent : AndroidInjector<ResultsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ResultsFragment>()

}
