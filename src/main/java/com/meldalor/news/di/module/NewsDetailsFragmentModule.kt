/*
 * Supplies NewsDetailsFragment's view model by fetching it from the ViewModel store tied to the
 * fragment, so the same instance survives configuration changes. The factory lambda runs only when
 * the store holds no NewsDetailsViewModel yet, building one from the fragment's payload, a markup
 * renderer and the injected services.
 */
package com.meldalor.news.di.module

import androidx.lifecycle.ViewModelProviders

import com.welmedor.markupparser.base.impl.MarkupParser
import com.welmedor.markuprenderer.android.impl.MarkupViewObjectProvider
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.ui.view.NewsDetailsFragment
import com.meldalor.news.ui.viewmodel.INewsDetailsViewModel
import com.meldalor.news.ui.viewmodel.NewsDetailsViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class NewsDetailsFragmentModule {
    /**
     * PerFragment caches the result within one component, while the ViewModel store decides
     * whether a new NewsDetailsViewModel is created at all.
     */
    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: NewsDetailsFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        repository: INewsRepository,
        dateFormatFactory: DateFormatFactory,
        appFeatures: AppFeatures
    ): INewsDetailsViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory {
            // fragment.payload is read only when the factory runs, so it must be set before the
            // view model is first requested.
            NewsDetailsViewModel(
                fragment.payload.newsDetails,
                MarkupViewObjectProvider(MarkupParser()),
                repository,
                dateFormatFactory,
                appFeatures,
                scopesProvider,
                schedulerProvider
            )
        }
    )[NewsDetailsViewModel::class.java]
}
