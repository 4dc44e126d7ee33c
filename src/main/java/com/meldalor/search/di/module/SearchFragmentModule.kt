/*
 * Provides the search screen's view model for a SearchFragment. ViewModelProviders keys the
 * instance to the fragment. The factory lambda therefore runs only when no SearchViewModel is
 * stored yet. It opens the recent-search Room database, wraps its DAO in a repository and builds
 * the view model from the injected dependencies.
 */
package com.meldalor.search.di.module

import android.app.Application

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.search.domain.db.SearchDb
import com.meldalor.search.domain.repository.ISearchRecentRepository
import com.meldalor.search.domain.repository.SearchRecentRepository
import com.meldalor.search.ui.view.SearchFragment
import com.meldalor.search.ui.viewmodel.ISearchViewModel
import com.meldalor.search.ui.viewmodel.SearchViewModel

import dagger.Module
import dagger.Provides

import androidx.room.Room

import javax.inject.Named

@Module
class SearchFragmentModule {

    /**
     * Scoped per fragment, so one fragment component yields a single instance. The scopes provider
     * is the one bound under the fragment_scopes_provider name.
     */
    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: SearchFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        lineMobileHandle: LineMobileHandle,
        application: Application,
        appFeatures: AppFeatures,
        logoRepository: ILogoRepository,
        dateFormatFactory: DateFormatFactory
    ): ISearchViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SearchViewModel::class.java) {
                    // The database is built inside the factory, so a SearchDb is opened only when
                    // a new view model is created, not on every injection or when a stored
                    // instance is reused.
                    val db = Room
                        .databaseBuilder(application, SearchDb::class.java, SearchDb.DB_NAME)
                        .build()
                    val dao = db.searchDao()
                    val repository: ISearchRecentRepository = SearchRecentRepository(dao)
                    // The value of the lambda is the created view model. The get below returns the
                    // stored or newly created instance, which is handed out as ISearchViewModel.
                    SearchViewModel(
                        scopesProvider,
                        schedulersProvider,
                        application,
                        appFeatures,
                        lineMobileHandle,
                        repository,
                        logoRepository,
                        dateFormatFactory
                    )
                }
            )
        ).get(SearchViewModel::class.java)

}
