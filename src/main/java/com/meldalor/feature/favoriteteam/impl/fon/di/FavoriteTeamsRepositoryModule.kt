/*
 * Binds the repository interface and the flag loader provider interface to their implementations,
 * each as one shared instance per component.
 */
package com.meldalor.feature.favoriteteam.impl.fon.di

import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.FavoriteTeamsRepository
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository
import com.meldalor.feature.favoriteteam.impl.fon.ui.data.FavoriteFlagLoaderProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface FavoriteTeamsRepositoryModule {
    @Binds
    @Singleton
    fun provideGetFavoriteTeamsRepository(repository: FavoriteTeamsRepository): IFavoriteTeamsRepository

    @Binds
    @Singleton
    fun provideFlagLoaderProvider(provider: FavoriteFlagLoaderProvider): IFavoriteFlagLoaderProvider
}
