/*
 * Dagger subcomponent that injects a SearchFragment in the per-fragment scope. It combines the
 * shared fragment scope module with the search module and uses the AndroidInjector builder.
 */
package com.meldalor.search.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.search.di.module.SearchFragmentModule
import com.meldalor.search.ui.view.SearchFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SearchFragmentModule::class,
    ]
)
interface SearchFragmentComponent : AndroidInjector<SearchFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SearchFragment>()

}
