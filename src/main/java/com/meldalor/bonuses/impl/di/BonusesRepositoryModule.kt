/*
 * Dagger module that makes BonusesRepositoryRx the singleton-scoped IBonusesRepositoryRx, so every
 * use case in the component shares one repository instance.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.impl.domain.repository.BonusesRepositoryRx
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BonusesRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindBonusesRepository(bonusesRepository: BonusesRepositoryRx): IBonusesRepositoryRx
}
