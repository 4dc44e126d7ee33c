/*
 * Binds IBonusesRepository to one Singleton-scoped BonusesRepository, so all consumers share the
 * same bonus list and exclusion set.
 */
package com.meldalor.bonuses.di.module

import com.meldalor.bonuses.domain.repository.BonusesRepository
import com.meldalor.bonuses.domain.repository.IBonusesRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BonusBetsRepositoryModule {
    @Singleton
    @Provides
    fun provideBonusBetsRepository(): IBonusesRepository = BonusesRepository()
}
