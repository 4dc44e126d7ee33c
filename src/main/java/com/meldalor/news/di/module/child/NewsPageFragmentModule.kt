/*
 * Supplies NewsPageFragment's view model from that fragment's own ViewModel store, so each page
 * fragment gets a separate instance that lasts across configuration changes.
 */
package com.meldalor.news.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.ui.view.child.NewsPageFragment
import com.meldalor.news.ui.viewmodel.child.INewsPageViewModel
import com.meldalor.news.ui.viewmodel.child.NewsPageViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class NewsPageFragmentModule {
    /**
     * Child-fragment scope and the child_fragment_scopes_provider name keep these bindings apart
     * from the parent fragment's, whose scopes provider is named fragment_scopes_provider.
     */
    @PerChildFragment
    @Provides
    fun provideViewModel(
        fragment: NewsPageFragment,
        repository: INewsRepository,
        schedulerProvider: ISchedulerProvider,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        dateFormatFactory: DateFormatFactory,
        appFeatures: AppFeatures
    ): INewsPageViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory {
            // fragment.page is read only when the store first creates the view model, so later
            // changes to the fragment's page do not reach an existing instance.
            NewsPageViewModel(
                scopesProvider,
                schedulerProvider,
                repository,
                fragment.page,
                dateFormatFactory,
                appFeatures
            )
        }
    )[NewsPageViewModel::class.java]
}
