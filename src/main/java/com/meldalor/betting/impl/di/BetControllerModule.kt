/*
 * Builds the one betting controller for the graph. Its collaborators pass straight through, and
 * the useBettingTermsV2 feature flag chooses between two resource sets for four error messages.
 */
package com.meldalor.betting.impl.di

import android.content.Context
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.commons.domain.controller.BetController
import com.meldalor.betting.commons.network.IBetDataSource
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.coupon.commons.network.ICouponSellDataSource
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The component that includes this module must also supply every parameter type of
 * provideBetController, IAppFeatures among them, or the graph fails to build.
 */
@Module
class BetControllerModule {

    /**
     * As a singleton, this runs once per component, so the flag is read only when the controller
     * is first requested; toggling it later does not change the messages of the existing
     * controller. In each of the four ids, flag on picks the resource with the _2 suffix and flag
     * off picks the plain one.
     */
    @Provides
    @Singleton
    fun provideBetController(
        context: Context,
        localeManager: ILocaleManager,
        betDataSource: IBetDataSource,
        profileWatcher: IProfileController.Watcher,
        couponSellDataSource: ICouponSellDataSource,
        cacheFactory: ICacheFactory,
        historyRepository: IHistoryRepositoryRx,
        appFeatures: IAppFeatures
    ): IBetController = BetController(
        context = context,
        localeManager = localeManager,
        betDataSource = betDataSource,
        couponSellDataSource = couponSellDataSource,
        profileWatcher = profileWatcher,
        cacheFactory = cacheFactory,
        historyRepository = historyRepository,
        stringConfig = BetController.BetControllerStringConfig(
            betResultUnknownErrorMessageId =
                if (appFeatures.useBettingTermsV2) R.string.err_bet_result_unknown_2 else R.string.err_bet_result_unknown,
            connectionLostWhileBettingErrorMessageId =
                if (appFeatures.useBettingTermsV2) R.string.err_connection_lost_while_betting_2 else R.string.err_connection_lost_while_betting,
            betFailedErrorMessageId =
                if (appFeatures.useBettingTermsV2) R.string.err_bet_failed_2 else R.string.err_bet_failed,
            betSellUnknownErrorMessageId =
                if (appFeatures.useBettingTermsV2) R.string.err_bet_sell_unknown_2 else R.string.err_bet_sell_unknown
        ),
    )
}
