/*
 * Dagger module that maps each betting history use-case interface to its implementation class: bet
 * types, first page, next page, refresh, old state and bet details. These bindings carry no scope
 * annotation, so the lifetime of each injected instance follows whatever scope its implementation
 * class declares.
 */
package com.solrerix.bets.impl.di

import com.solrerix.bets.api.domain.uc.IGetBetDetailsInfoUC
import com.solrerix.bets.api.domain.uc.IGetBetTypesUC
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC
import com.solrerix.bets.api.domain.uc.ILoadFirstBettingHistoryPageUC
import com.solrerix.bets.api.domain.uc.ILoadNextBettingHistoryPageUC
import com.solrerix.bets.api.domain.uc.IUpdateBettingHistoryUC
import com.solrerix.bets.impl.domain.uc.GetBetDetailsInfoUC
import com.solrerix.bets.impl.domain.uc.GetBetTypesUC
import com.solrerix.bets.impl.domain.uc.GetOldBettingHistoryStateUC
import com.solrerix.bets.impl.domain.uc.LoadFirstBettingHistoryPageUC
import com.solrerix.bets.impl.domain.uc.LoadNextBettingHistoryPageUC
import com.solrerix.bets.impl.domain.uc.UpdateBettingHistoryUC
import dagger.Binds
import dagger.Module

@Module
interface BettingHistoryUCModule {

    @Binds
    fun bindGetBetTypesUC(uc: GetBetTypesUC): IGetBetTypesUC

    @Binds
    fun bindLoadFirstBettingHistoryPageUC(uc: LoadFirstBettingHistoryPageUC): ILoadFirstBettingHistoryPageUC

    @Binds
    fun bindLoadNextBettingHistoryPageUC(uc: LoadNextBettingHistoryPageUC): ILoadNextBettingHistoryPageUC

    @Binds
    fun bindUpdateBettingHistoryUC(uc: UpdateBettingHistoryUC): IUpdateBettingHistoryUC

    @Binds
    fun bindIGetOldBettingHistoryStateUC(uc: GetOldBettingHistoryStateUC): IGetOldBettingHistoryStateUC

    @Binds
    fun bindGetBetDetailsInfo(uc: GetBetDetailsInfoUC): IGetBetDetailsInfoUC
}
