/*
 * Dagger module that tells the fragment's graph which concrete class to supply wherever
 * IBonusDetailsViewFactory is requested.
 */
package com.solrerix.ui.bonuses.impl.di

import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewFactory
import com.solrerix.ui.bonuses.impl.delegate.bonusdetails.BonusDetailsViewFactory
import dagger.Binds
import dagger.Module

/**
 * Module - source of dependency for fragment
 */
@Module
internal interface BonusesFragmentModule {

    @Binds
    fun bindBonusDetailsViewFactory(factory: BonusDetailsViewFactory): IBonusDetailsViewFactory
}
