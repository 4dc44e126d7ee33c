/*
 * Supplies the bets fragment's view model from the ViewModel store owned by that fragment, so one
 * instance is kept across configuration changes. The injected parent, formatters, schedulers and
 * scopes provider are only used when the store has no ProfileBetsViewModel yet; at that point the
 * factory lambda constructs one.
 */
package com.meldalor.operations.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.ui.view.child.ProfileBetsFragment
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.operations.ui.viewmodel.child.IProfileBetsViewModel
import com.meldalor.operations.ui.viewmodel.child.ProfileBetsViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProfileBetsFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: ProfileBetsFragment,
        parent: IProfileViewModel,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        @Named("IS_TABLET") isTablet: Boolean,
        schedulerProvider: ISchedulerProvider,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider
    ): IProfileBetsViewModel {
        // The store is keyed by the class passed to get, so a second request returns the stored
        // instance, and dependencies captured by the later call's lambda go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(ProfileBetsViewModel::class.java) {
                    // Arguments are positional, so their order must match the constructor's
                    // parameter order.
                    ProfileBetsViewModel(
                        scopesProvider, schedulerProvider, parent, isTablet,
                        currencyFormatter, dateFormatFactory
                    )
                }
            )
        ).get(ProfileBetsViewModel::class.java)
    }
}
