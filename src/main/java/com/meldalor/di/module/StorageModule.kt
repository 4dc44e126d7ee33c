/*
 * Declares one singleton Storage per stored data type, each pairing a storage worker for that type
 * with the shared ICacheFactory. Most types use a ListStorageWorker, while sell cancelations,
 * subcategory filters and settings use a HashMapStorageWorker. Coupon items appear twice, so the
 * response and saved stores are told apart by matching @Named qualifiers on both the worker and
 * the returned Storage.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.storage.impl.HashMapStorageWorker
import com.meldalor.data.storage.impl.ListStorageWorker
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.vo.CouponItemVO

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class StorageModule {

    /**
     * The qualifier on the returned Storage and on its worker must match. Without the names,
     * Dagger would report two bindings for Storage<CouponItemVO>.
     */
    @Provides
    @Singleton
    @Named("response")
    fun provideCouponQuotesStorage(
            @Named("response") worker: ListStorageWorker<CouponItemVO>,
            cache: ICacheFactory): Storage<CouponItemVO> {

        return Storage(worker, cache)
    }

    @Provides
    @Singleton
    fun provideSellCancelationStorage(
            worker: HashMapStorageWorker<SellCancelationDTO>,
            cache: ICacheFactory): Storage<SellCancelationDTO> {

        return Storage(worker, cache)
    }

    /**
     * Paired with the worker named saved, this store stays separate from the response store even
     * though both hold CouponItemVO.
     */
    @Provides
    @Singleton
    @Named("saved")
    fun provideSavedQuotesStorage(
            @Named("saved") worker: ListStorageWorker<CouponItemVO>,
            cache: ICacheFactory): Storage<CouponItemVO> {

        return Storage(worker, cache)
    }

    @Provides
    @Singleton
    fun provideSubcategoryFilterStorage(
            worker: HashMapStorageWorker<SubcategoryFilterSettings>,
            cache: ICacheFactory): Storage<SubcategoryFilterSettings> {

        return Storage(worker, cache)
    }

    @Provides
    @Singleton
    fun provideFavoriteBetsSettings(
            worker: ListStorageWorker<FavoriteBetsSettings>,
            cache: ICacheFactory): Storage<FavoriteBetsSettings> {

        return Storage(worker, cache)
    }

    @Provides
    @Singleton
    fun provideFavoritesStorage(
            worker: ListStorageWorker<SubscriptionItemDTO>,
            cache: ICacheFactory): Storage<SubscriptionItemDTO> {

        return Storage(worker, cache)
    }

    @Provides
    @Singleton
	fun provideBetSellSettings(
			worker: ListStorageWorker<BetSellSettingDTO>,
			cache: ICacheFactory): Storage<BetSellSettingDTO> {

		return Storage(worker, cache)
	}

    @Provides
    @Singleton
    fun provideHistorySubscriptionItems(
            worker: ListStorageWorker<HistoryMarkerItem>,
            cache: ICacheFactory): Storage<HistoryMarkerItem> {

        return Storage(worker, cache)
    }

    /**
     * Storage<AbstractSettingDTO> is a single store typed to the base setting class. It is backed
     * by a HashMapStorageWorker, like the sell-cancelation and subcategory-filter stores.
     */
    @Provides
    @Singleton
    fun provideSettingsItems(
            worker: HashMapStorageWorker<AbstractSettingDTO>,
            cache: ICacheFactory): Storage<AbstractSettingDTO> {

        return Storage(worker, cache)
    }
}
