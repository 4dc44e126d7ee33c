/*
 * Dagger module that supplies BonusesRepository wherever IBonusesRepository is injected.
 */
package com.solrerix.data.bonuses.impl.di

import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.data.bonuses.impl.BonusesRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BonusesModule {

    /**
     * Singleton keeps one shared instance within the owning component.
     */
    @[Binds Singleton]
    abstract fun bindRepository(bonusesRepository: BonusesRepository): IBonusesRepository
}
