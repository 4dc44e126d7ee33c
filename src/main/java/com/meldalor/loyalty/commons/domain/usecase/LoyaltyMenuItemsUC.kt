/*
 * Narrows the controller's loyalty entities to menu items, and passes request, mark-as-read and
 * view-object building on to the controller and LoyaltyProgressesUcUtil.
 */
package com.meldalor.loyalty.commons.domain.usecase

import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil
import io.reactivex.Completable
import io.reactivex.Observable

internal class LoyaltyMenuItemsUC(
    private val loyaltyController: ILoyaltyController
) : ILoyaltyMenuItemsUC {

    /**
     * Built once at construction, so every call to getLoyaltyEntitiesStream returns this same
     * Observable; nothing shares it, so each subscriber still subscribes to the controller stream
     * itself.
     */
    private val rxLoyaltyMenuItems: Observable<List<LoyaltyEntity.MenuItem>> = loyaltyController
        .loyaltyEntitiesStream
        .map { entities ->
            entities.filterIsInstance<LoyaltyEntity.MenuItem>()
        }

    override fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.MenuItem>> = rxLoyaltyMenuItems

    override fun requestOnce() {
        loyaltyController.requestOnce()
    }

    override fun markAsRead(noticeId: String): Completable =
        loyaltyController.markAsRead(noticeId)

    /**
     * Delegates to LoyaltyProgressesUcUtil and passes baseUrl through unchanged.
     */
    override fun getLoyaltyMenuItemVO(
        loyaltyEntity: LoyaltyEntity.MenuItem,
        baseUrl: String
    ): LoyaltyEntityVO.MenuItem = LoyaltyProgressesUcUtil.createLoyaltyMenuItemVO(loyaltyEntity, baseUrl)
}
