/*
 * Provides the fragment-scoped ICouponItemAdapterUC, typed for TopEventDTO and CellDTO. It is
 * built from the coupon use case together with new event and quote adapters.
 */
package com.meldalor.top.tablet.di.module

import com.meldalor.betting.domain.usecase.betplace.core.CouponItemAdapterUC
import com.meldalor.betting.domain.usecase.betplace.core.IBetUC
import com.meldalor.betting.domain.usecase.betplace.core.ICouponItemAdapterUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.core.di.PerFragment
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.adapter.EventAdapter
import com.meldalor.top.domain.adapter.QuoteAdapter

import dagger.Module
import dagger.Provides

@Module
class TabletTopCouponItemAdapterUCModule {

    @PerFragment
    @Provides
    fun provideTopCouponItemAdapterUC(couponUC: ICouponUC): ICouponItemAdapterUC<TopEventDTO, CellDTO> {
        // ICouponUC is cast to the betplace IBetUC, which throws ClassCastException if the bound
        // implementation does not also implement IBetUC. EventAdapter gets false, the same
        // argument TabletTopModule passes.
        return CouponItemAdapterUC(couponUC as IBetUC,
                EventAdapter(false),
                QuoteAdapter())
    }
}
