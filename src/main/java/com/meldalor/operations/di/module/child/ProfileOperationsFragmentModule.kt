/*
 * Supplies the operations fragment's view model from the ViewModel store owned by that fragment,
 * so one instance lives as long as that store. The other parameters are only consumed when no
 * ProfileOperationsViewModel is stored yet; then the factory lambda builds it with them. The
 * result is returned as its interface type, IProfileOperationsViewModel.
 */
package com.meldalor.operations.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.ui.view.child.ProfileOperationsFragment
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.operations.ui.viewmodel.child.IProfileOperationsViewModel
import com.meldalor.operations.ui.viewmodel.child.ProfileOperationsViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProfileOperationsFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: ProfileOperationsFragment,
        parent: IProfileViewModel,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        @Named("IS_TABLET") isTablet: Boolean,
        schedulerProvider: ISchedulerProvider,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider
    ): IProfileOperationsViewModel {
        // Once an instance is stored for this class key, get returns it, and a factory passed on a
        // later call does not run.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(ProfileOperationsViewModel::class.java) {
                    // Arguments are positional, in the constructor's own order.
                    ProfileOperationsViewModel(
                        scopesProvider, schedulerProvider, parent, isTablet,
                        currencyFormatter, dateFormatFactory
                    )
                }
            )
        ).get(ProfileOperationsViewModel::class.java)
    }
}
