/*
 * Dagger module mapping IBonusDetailsVMDelegate to BonusDetailsVMDelegate for the view model's
 * dependency graph.
 */
package com.solrerix.ui.bonuses.impl.di

import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.impl.delegate.bonusdetails.BonusDetailsVMDelegate
import dagger.Binds
import dagger.Module

@Module
internal interface BonusesViewModelModule {

    /**
     * Needs no body; Dagger reuses the implementation's own binding.
     */
    @Binds
    fun bindBonusDetailsVMDelegate(vmDelegate: BonusDetailsVMDelegate): IBonusDetailsVMDelegate
}
