/*
 * Dagger module that tells the graph which concrete use case to hand out whenever one of these
 * four use case interfaces is injected, so consumers depend only on the interface. Dagger must be
 * able to construct each implementation itself, for example through an @Inject constructor.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.domain.uc.IWorldCupEventUC
import com.solrerix.worldcup.impl.fon.domain.uc.ITournamentEventsUC
import com.solrerix.worldcup.impl.fon.domain.uc.IWorldCupOverviewGroupStageUC
import com.solrerix.worldcup.impl.fon.domain.uc.TournamentEventsUC
import com.solrerix.worldcup.impl.fon.domain.uc.WorldCupDataUC
import com.solrerix.worldcup.impl.fon.domain.uc.WorldCupEventUC
import com.solrerix.worldcup.impl.fon.domain.uc.WorldCupOverviewGroupStageUC

import dagger.Binds
import dagger.Module

@Module
interface WorldCupDataUCModule {

  @Binds
  fun bindWorldCupDataUC(uc: WorldCupDataUC): IWorldCupDataUC

  @Binds
  fun bindOutcomesAndMatchesUC(uc: TournamentEventsUC): ITournamentEventsUC

  @Binds
  fun bindWorldCupEventUC(uc: WorldCupEventUC): IWorldCupEventUC

  @Binds
  fun bindWorldCupOverviewGroupStageUC(uc: WorldCupOverviewGroupStageUC): IWorldCupOverviewGroupStageUC
}
