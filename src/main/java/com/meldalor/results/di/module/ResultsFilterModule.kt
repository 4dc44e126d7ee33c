/*
 * Supplies the filter screen's view model to ResultsFilterFragment injection. It builds a
 * ResultsFilterViewModel from the fragment's payload, the fragment-scoped scopes provider and the
 * scheduler provider, and stores it through ViewModelProviders so it survives fragment recreation.
 */
package com.meldalor.results.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.results.ui.view.ResultsFilterFragment
import com.meldalor.results.ui.viewmodel.IResultsFilterViewModel
import com.meldalor.results.ui.viewmodel.ResultsFilterViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ResultsFilterModule {

    @Provides
    fun provideViewModel(fragment: ResultsFilterFragment,
                         @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
                         schedulersProvider: ISchedulerProvider): IResultsFilterViewModel {
        // ViewModelProviders returns the fragment's existing instance when one is stored, so the
        // factory lambda runs only on first creation; the payload disciplines and filterState read
        // then are kept across configuration changes.
        return ViewModelProviders.of(
                fragment, SimpleViewModelFactory {
            ResultsFilterViewModel(
                    scopesProvider,
                    schedulersProvider,
                    fragment.payload.disciplines,
                    fragment.payload.filterState)
        }
        )[ResultsFilterViewModel::class.java]
    }

}
