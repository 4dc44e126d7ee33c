/*
 * Dagger module that binds six mapper interfaces to their implementations: three from the domain
 * mapper package and three from the UI mapper package. Any injection point that asks for one of
 * the interfaces receives the matching class. Dagger must be able to build each implementation,
 * and each interface may be bound only once across the installed modules.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCEventsMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCGroupStageMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCPlayOffMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.WorldCupUCEventsMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.WorldCupUCGroupStageMapper
import com.solrerix.worldcup.impl.fon.domain.mapper.WorldCupUCPlayOffMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupOutcomesAndEventsTableStateMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelScheduleEventsMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupOutcomesAndEventsTableStateMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupViewModelGroupStageMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupViewModelScheduleEventsMapper

import dagger.Binds
import dagger.Module

@Module
interface WorldCupMapperModule {

  @Binds
  fun bindWorldCupUCEventsMapper(mapper: WorldCupUCEventsMapper): IWorldCupUCEventsMapper

  @Binds
  fun bindWorldCupUCGroupStageMapper(mapper: WorldCupUCGroupStageMapper): IWorldCupUCGroupStageMapper

  @Binds
  fun bindWorldCupViewModelOverviewGroupStageMapper(mapper: WorldCupViewModelGroupStageMapper): IWorldCupViewModelGroupStageMapper

  @Binds
  fun bindWorldCupViewModelScheduleEventsMapper(mapper: WorldCupViewModelScheduleEventsMapper): IWorldCupViewModelScheduleEventsMapper

  @Binds
  fun bindWorldCupUCPlayOffMapper(mapper: WorldCupUCPlayOffMapper): IWorldCupUCPlayOffMapper

  @Binds
  fun bindWorldCupOutcomesAndEventsTableStateMapper(mapper: WorldCupOutcomesAndEventsTableStateMapper): IWorldCupOutcomesAndEventsTableStateMapper
}
