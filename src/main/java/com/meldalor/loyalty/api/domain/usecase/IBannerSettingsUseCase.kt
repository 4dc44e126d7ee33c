/*
 * Declares the banner-settings operations: a start stream, reactive sets of closable and closed
 * banner ids, updates of the current banners, and click and close handlers.
 */
package com.meldalor.loyalty.api.domain.usecase

import com.meldalor.loyalty.api.domain.data.InfoEntity

import io.reactivex.Completable
import io.reactivex.Observable

interface IBannerSettingsUseCase {

    fun start(): Observable<Unit>

    fun getRxClosableBannerIds(): Observable<Set<String>>

    fun getRxClosedBannerIds(): Observable<Set<String>>

    fun updateCurrentBanners(banners: List<InfoEntity>)

    fun onBannerClicked(id: String)

    fun onBannerCloseClicked(id: String): Completable
}
