/*
 * Declares the Dagger subcomponent that injects NewsFragment; besides the fragment scope, view
 * model and repository modules, it includes a binder so the child NewsPageFragment can be injected
 * from within this graph.
 */
package com.meldalor.news.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.news.di.module.NewsFragmentModule
import com.meldalor.news.di.module.binder.NewsFragmentBinder
import com.meldalor.news.di.module.news.NewsRepositoryModule
import com.meldalor.news.ui.view.NewsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        NewsFragmentModule::class,
        NewsFragmentBinder::class,
        NewsRepositoryModule::class
    ]
)
/**
 * PerFragment keeps one instance of each scoped binding for the life of a built component.
 */
interface NewsFragmentComponent : AndroidInjector<NewsFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewsFragment>()
}
