/*
 * Dagger module that supplies ICompoundBetUC by building CompoundBetUC from the coupon and
 * fast-bet use cases, the session and preference watchers and the restriction agent, all resolved
 * from the graph.
 */
package com.meldalor.betting.tablet.di.module

import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.compound.CompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.restriction.domain.agent.IRestrictionAgent

import dagger.Module
import dagger.Provides

@Module
class CompoundBetUCModule {
    /**
     * The provider carries no scope annotation, so each injection point gets a new CompoundBetUC;
     * arguments are passed positionally in constructor order.
     */
    @Provides
    fun provideCompoundBetUC(
        couponUC: ICouponUC,
        fastBetUC: IFastBetUC,
        sessionWatcher: ISessionController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        restrictionAgent: IRestrictionAgent
    ): ICompoundBetUC =
            CompoundBetUC(
                    couponUC,
                    fastBetUC,
                    sessionWatcher,
                    preferencesWatcher,
                    restrictionAgent
                 )
}
