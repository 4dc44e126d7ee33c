/*
 * Supplies the coupon history use case by passing the event and history repositories, session
 * watcher, subscription and bet-sell use cases, formatters and schedulers to CouponHistoryUC. The
 * provider has no scope, so each request in the fragment subcomponent builds a new instance.
 */
package com.meldalor.history.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.history.domain.usecase.CouponHistoryUC
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC

import dagger.Module
import dagger.Provides

@Module
class CouponHistoryUCModule {

    @Provides
    fun provideCouponHistoryUC(
        eventRepository: IEventRepository,
        sessionWatcher: ISessionController.Watcher,
        historyRepository: IHistoryRepository,
        couponSubscriptionUC: ICouponSubscriptionUC,
        betSellUC: IBetSellUC,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        schedulersProvider: ISchedulerProvider
    ): ICouponHistoryUC {
        // Arguments reach the constructor in a different order than the parameters above: session
        // watcher, then history repository, then event repository. Any edit must follow the
        // CouponHistoryUC constructor order, not this signature.
        return CouponHistoryUC(
            sessionWatcher, historyRepository, eventRepository,
            couponSubscriptionUC, betSellUC, dateFormatFactory, currencyFormatter,
            schedulersProvider
        )
    }
}
