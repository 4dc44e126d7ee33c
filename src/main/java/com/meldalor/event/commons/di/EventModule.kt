package com.meldalor.event.commons.di

import com.meldalor.event.api.domain.agent.IEventAgent
import com.meldalor.event.api.domain.repository.IFavoriteCatalogTableRepository
import com.meldalor.event.commons.domain.agent.EventAgent
import com.meldalor.event.commons.domain.repository.FavoriteCatalogTableRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Binds the event agent and favorite catalog table repository to their interfaces.
 */
@Module
abstract class EventModule {

    /**
     * One agent per view model, shared by the view model and the use cases that it injects.
     */
    @Binds
    @ViewModelScoped
    abstract fun provideEventAgent(agent: EventAgent): IEventAgent

    /**
     * Also unscoped; any shared state must live outside this repository instance.
     */
    @Binds
    abstract fun provideFavoriteSubcategory(repo: FavoriteCatalogTableRepository): IFavoriteCatalogTableRepository
}
