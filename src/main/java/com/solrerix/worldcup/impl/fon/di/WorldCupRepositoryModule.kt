/*
 * Dagger module that resolves IWorldCupRepository injections to WorldCupRepository, so consumers
 * depend only on the interface.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.domain.repository.IWorldCupRepository
import com.solrerix.worldcup.impl.fon.domain.repository.WorldCupRepository

import dagger.Binds
import dagger.Module

@Module
interface WorldCupRepositoryModule {

  @Binds fun bindWorldCupRepository(repository: WorldCupRepository): IWorldCupRepository
}
