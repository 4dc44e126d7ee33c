/*
 * Declares the child-fragment-scoped subcomponent that injects NewsPageFragment; as a subcomponent
 * of NewsFragmentComponent's graph it can use parent bindings such as the news repository that its
 * own modules do not list.
 */
package com.meldalor.news.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.news.di.module.child.NewsPageFragmentModule
import com.meldalor.news.ui.view.child.NewsPageFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        NewsPageFragmentModule::class
    ]
)
interface NewsPageFragmentComponent : AndroidInjector<NewsPageFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NewsPageFragment>()
}
