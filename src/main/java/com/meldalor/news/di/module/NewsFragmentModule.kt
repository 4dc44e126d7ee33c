/*
 * Supplies NewsFragment's view model and registers NewsPageFragmentComponent as a subcomponent of
 * this graph, which is what lets the binder in the same component hand out that component's
 * builder.
 */
package com.meldalor.news.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.news.di.component.child.NewsPageFragmentComponent
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.ui.view.NewsFragment
import com.meldalor.news.ui.viewmodel.INewsViewModel
import com.meldalor.news.ui.viewmodel.NewsViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(
    subcomponents = [
        NewsPageFragmentComponent::class
    ]
)
class NewsFragmentModule {
    /**
     * The view model is looked up in the fragment's ViewModel store under NewsViewModel's class,
     * and the factory builds one only when none is stored; the result is exposed as
     * INewsViewModel.
     */
    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: NewsFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        repository: INewsRepository
    ): INewsViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory {
            NewsViewModel(
            scopesProvider,
            schedulerProvider,
            repository
        ) }
    )[NewsViewModel::class.java]
}
