/*
 * Gives Dagger the time picker's view model behind its interface, fetching it through
 * ViewModelProviders scoped to the fragment, so the fragment's ViewModelStore keeps one instance
 * per fragment instead of building a new one on every injection.
 */
package com.meldalor.timepicker.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.timepicker.ui.view.TimePickerFragment
import com.meldalor.timepicker.ui.viewmodel.ITimePickerViewModel
import com.meldalor.timepicker.ui.viewmodel.TimePickerViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TimePickerModule {
    @Provides
    fun provideTimePickerViewModel(
        fragment: TimePickerFragment,
        @Named("fragment_scopes_provider")
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): ITimePickerViewModel {
        val viewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(TimePickerViewModel::class.java) { TimePickerViewModel(scopesProvider, schedulersProvider) }
            )
        ).get(TimePickerViewModel::class.java)
        // Callers receive only the ITimePickerViewModel interface, not the concrete class.
        return viewModel as ITimePickerViewModel
    }
}
