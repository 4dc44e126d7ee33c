/*
 * Supplies the results screen's view model when a ResultsFragment is injected. It wraps the
 * injected FonProvider in a ResultsHandle and builds a ResultsViewModel with the fragment-scoped
 * scopes provider, schedulers and date formats, keyed in the fragment's ViewModelProvider store.
 */
package com.meldalor.results.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.results.ui.view.ResultsFragment
import com.meldalor.results.ui.viewmodel.IResultsViewModel
import com.meldalor.results.ui.viewmodel.ResultsViewModel
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.ResultsHandle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ResultsModule {

    @Provides
    fun provideViewModel(fragment: ResultsFragment,
                         fonProvider: FonProvider,
                         @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
                         schedulersProvider: ISchedulerProvider,
                         dateFormatFactory: DateFormatFactory): IResultsViewModel {
        return ViewModelProviders.of(
                fragment, SimpleViewModelFactory {
            // The handle is created inside the factory, so a new ResultsHandle is made only when
            // no stored ResultsViewModel exists for this fragment; later injections reuse the
            // stored model and its handle.
            val handler = ResultsHandle(fonProvider)
            ResultsViewModel(scopesProvider, schedulersProvider, dateFormatFactory, handler)
        }
        )[ResultsViewModel::class.java]
    }

}
