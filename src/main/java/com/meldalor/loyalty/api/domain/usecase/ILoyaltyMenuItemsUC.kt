/*
 * Declares the loyalty menu operations: a one-shot request, a stream of menu entities, mapping an
 * entity plus base URL to a view object, and marking a notice read.
 */
package com.meldalor.loyalty.api.domain.usecase

import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO

import io.reactivex.Completable
import io.reactivex.Observable

interface ILoyaltyMenuItemsUC {

    fun requestOnce()

    fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.MenuItem>>
    fun getLoyaltyMenuItemVO(loyaltyEntity: LoyaltyEntity.MenuItem, baseUrl: String): LoyaltyEntityVO.MenuItem

    fun markAsRead(noticeId: String): Completable
}
