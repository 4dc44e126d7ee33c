/*
 * Binds the search view model for code that has an activity but no SearchFragment, taking that
 * activity through the module constructor. It asks the same activity-level ViewModelProvider for
 * SearchViewModel as SearchFragmentModule does, so both return one shared instance whenever
 * fragment.baseActivity is this activity.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.viewmodel.contract.ISearchViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SearchViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SearchViewModelModule(private val activity: BaseActivity<*>) {
    @Provides
    fun provideViewModel(lineProvider: ILineMobileProvider,
                         disciplineDataProvider: IDisciplineDataProvider,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISearchViewModel =
            ViewModelProviders.of(activity, SimpleViewModelFactory(
                    SimpleViewModelFactory.Provider(SearchViewModel::class.java, {
                        // The first request in this activity builds the view model with a fresh
                        // CompositeDisposable, and later requests reuse the stored instance.
                        SearchViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), lineProvider,
                                disciplineDataProvider)
                    }))).get(SearchViewModel::class.java)
}
