/*
 * Declares singleton Dagger bindings for storage workers, each built from two string arguments.
 * The workers hold coupons, subcategory filters, favourite bets, bet sell settings, subscriptions,
 * history markers, sell cancellations and settings. Every injection within the owning component
 * shares one instance of each worker. Each worker's strings are fixed in this module, except the
 * coupon hash-map worker, whose strings come from named String bindings supplied elsewhere in the
 * graph.
 */
package com.meldalor.di.module

import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.storage.impl.HashMapStorageWorker
import com.meldalor.data.storage.impl.ListStorageWorker
import com.meldalor.data.vo.CouponItemVO

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class CacheWorkerModule {

    /**
     * Without the "response" and "saved" qualifiers, this provider and the next would bind the
     * same ListStorageWorker<CouponItemVO> type twice, and Dagger would reject the graph.
     */
    @Provides
    @Singleton
    @Named("response")
    fun provideCouponListQuotesWorker(): ListStorageWorker<CouponItemVO> {
        return ListStorageWorker("coupon", "Coupon")
    }

    @Provides
    @Singleton
    @Named("saved")
    fun provideSavedListQuotesWorker(): ListStorageWorker<CouponItemVO> {
        return ListStorageWorker("saved", "Coupon")
    }

    /**
     * Both inputs are plain Strings, so only their qualifiers tell them apart; note the
     * constructor receives the key before the subject, and swapping them would compile silently.
     */
    @Provides
    @Singleton
    fun provideHashMapQuotesWorker(
            @Named("CACHE_WORKER_SUBJECT") subject: String,
            @Named("CACHE_WORKER_KEY") key: String
    ): HashMapStorageWorker<CouponItemVO> {
        return HashMapStorageWorker(key, subject)
    }

    @Provides
    @Singleton
    fun provideHashMapSubcategoryFilterWorker(): HashMapStorageWorker<SubcategoryFilterSettings> {
        return HashMapStorageWorker("hiddenIds", "filter")
    }

    @Provides
    @Singleton
    fun provideListFavoriteBetsWorker(): ListStorageWorker<FavoriteBetsSettings> {
        return ListStorageWorker("favoriteBets", "favorite")
    }

    @Provides
    @Singleton
    fun provideListBetSellSettingsWorker(): ListStorageWorker<BetSellSettingDTO> {
        return ListStorageWorker("bet_sell_settings", "bet_sell_settings")
    }

    @Provides
    @Singleton
    fun provideFavoritesWorker(): ListStorageWorker<SubscriptionItemDTO> {
        return ListStorageWorker("subscriptions", "subscriptions")
    }

    @Provides
    @Singleton
    fun provideHistoryMarkerItemWorker(): ListStorageWorker<HistoryMarkerItem> {
        return ListStorageWorker("history_marker", "history_marker")
    }

    /**
     * Dagger matches providers by return type and qualifier, not by method name, so the spelling
     * of this method's name and the next one's has no effect on injection.
     */
    @Provides
    @Singleton
    fun porivdeSellCancelationItemWorker(): HashMapStorageWorker<SellCancelationDTO> {
        return HashMapStorageWorker("sell_cancellations", "sell_cancellations")
    }

    @Provides
    @Singleton
    fun porivdeSettingsWorker(): HashMapStorageWorker<AbstractSettingDTO> {
        return HashMapStorageWorker("settings", "settings")
    }
}
