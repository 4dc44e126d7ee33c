/*
 * Tells Dagger which concrete class to inject for each of the six favorite-team use-case
 * interfaces. Each @Binds method maps its implementation parameter to its interface return type.
 * Dagger generates no body for these methods and builds the implementation itself, so each
 * implementation needs an injectable constructor. None of these bindings is scoped, so each
 * injection point can receive a fresh instance unless the implementation class declares its own
 * scope.
 */
package com.meldalor.feature.favoriteteam.impl.fon.di

import com.meldalor.feature.favoriteteam.api.domain.usecase.IAllFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamIdsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ISaveFavoriteTeamIdsUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ISyncFavoriteTeamsUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.AllFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.CheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.CheckedFavoriteTeamIdsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.CheckedFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.SaveFavoriteTeamIdsUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.SyncFavoriteTeamsUC

import dagger.Binds
import dagger.Module

@Module
interface FavoriteTeamListUseCaseModule {
    /**
     * Only the parameter and return types define a binding, not the method name. Renaming is
     * harmless, but changing a type changes what gets bound.
     */
    @Binds
    fun provideGetFavoriteTeamListUC(uc: AllFavoriteTeamsObservableUC): IAllFavoriteTeamsObservableUC

    @Binds
    fun provideSaveFavoriteTeamListUC(uc: SaveFavoriteTeamIdsUC): ISaveFavoriteTeamIdsUC

    @Binds
    fun provideCheckedFavoriteTeamsUC(uc: CheckedFavoriteTeamsObservableUC): ICheckedFavoriteTeamsObservableUC

    @Binds
    fun provideCheckedFavoriteTeamIdsUC(uc: CheckedFavoriteTeamIdsObservableUC): ICheckedFavoriteTeamIdsObservableUC

    @Binds
    fun provideCheckedFavoriteTeamFlagsUC(uc: CheckedFavoriteTeamFlagsObservableUC): ICheckedFavoriteTeamFlagsObservableUC

    @Binds
    fun provideSyncFavoriteTeamsUC(uc: SyncFavoriteTeamsUC): ISyncFavoriteTeamsUC
}
