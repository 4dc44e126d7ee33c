/*
 * Declares the Dagger subcomponent that injects NewsDetailsFragment, drawing on fragment scope
 * bindings, the details view model provider and the news repository module.
 */
package com.meldalor.news.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.news.di.module.NewsDetailsFragmentModule
import com.meldalor.news.di.module.news.NewsRepositoryModule
import com.meldalor.news.ui.view.NewsDetailsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        NewsDetailsFragmentModule::class,
        NewsRepositoryModule::class
    ]
)
interface NewsDetailsFragmentComponent : AndroidInjector<NewsDetailsFragment> {
    /**
     * The fragment seeded through this dagger.android builder is bound in the graph, which is how
     * the view model provider receives it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewsDetailsFragment>()
}
