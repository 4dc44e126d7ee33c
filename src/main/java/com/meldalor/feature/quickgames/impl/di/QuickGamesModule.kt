/*
 * Tells Dagger which concrete class to supply for each quick-games interface. Use cases are wired
 * to the repository, and the repository to the network data source. Each @Binds method maps one
 * implementation to one interface and has no body, so the implementation's @Inject constructor
 * builds the instance.
 */
package com.meldalor.feature.quickgames.impl.di

import com.meldalor.feature.quickgames.impl.domain.repository.IQuickGamesRepository
import com.meldalor.feature.quickgames.impl.domain.repository.QuickGamesRepository
import com.meldalor.feature.quickgames.impl.domain.usecase.GetQuickGameProductUrlUC
import com.meldalor.feature.quickgames.impl.domain.usecase.GetQuickGamesProductsUC
import com.meldalor.feature.quickgames.impl.domain.usecase.QuickGamesUC
import com.meldalor.feature.quickgames.impl.network.IQuickGamesDataSource
import com.meldalor.feature.quickgames.impl.network.QuickGamesDataSource
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGameProductUrlUC
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGamesProductsUC
import com.meldalor.quickgames.api.domain.usecase.IQuickGamesUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class QuickGamesModule {

    @Binds
    abstract fun bindQuickGamesUC(quickGamesUC: QuickGamesUC): IQuickGamesUC

    @Binds
    abstract fun bindGetQuickGamesProductsUC(getQuickGamesProductsUC: GetQuickGamesProductsUC): IGetQuickGamesProductsUC

    @Binds
    abstract fun bindQuickGamesRepository(quickGamesRepository: QuickGamesRepository): IQuickGamesRepository

    /**
     * This binding lets QuickGamesRepository depend only on IQuickGamesDataSource, not on the
     * network class.
     */
    @Binds
    abstract fun bindQuickGamesDataSource(quickGamesDataSource: QuickGamesDataSource): IQuickGamesDataSource

    @Binds
    abstract fun bindGetQuickGameProductUrlUC(getQuickGamesProductsUC: GetQuickGameProductUrlUC): IGetQuickGameProductUrlUC
}
