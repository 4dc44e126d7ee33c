/*
 * Binds IClubResultViewModel to ClubsResultViewModel.
 */
package com.meldalor.di.module

import com.meldalor.ui.viewmodel.contract.IClubResultViewModel
import com.meldalor.ui.viewmodel.impl.ClubsResultViewModel

import dagger.Module
import dagger.Provides

@Module
class ClubsResultModule {
    @Provides
    fun providesClubsResultViewModel(): IClubResultViewModel {
        // Built directly, not through ViewModelProviders, so each unscoped injection gets a new
        // instance.
        return ClubsResultViewModel()
    }
}
