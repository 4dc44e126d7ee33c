/*
 * Turns two emitted values, a progress list and a banner list, into one loyalty entity as an
 * RxJava BiFunction. The constructor values come from a single LoyaltyDTO and the user context,
 * and every apply call reuses them with fresh lists.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.data.LoyaltyDTO
import io.reactivex.functions.BiFunction

/**
 * The fields are fixed when the object is built, so only the two input lists change from one
 * emission to the next.
 */
class LoyaltyControllerCommonUtilCreateLoyaltyEntityInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any>(
    protected val dto: LoyaltyDTO,
    protected val readPromoIds: Set<String>,
    protected val sessionWatcher: ISessionController.Watcher,
    protected val profileWatcher: IProfileController.Watcher,
    protected val deviceInfoModule: DeviceInfoModule,
    protected val appFeatures: AppFeatures,
) : BiFunction<T1, T2, R> {
    // Both combined sources emit lists; they are handed on in their source order.
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        progresses: T1,
        banners: T2,
    ): R {
        // Each input must be a List or the cast throws ClassCastException. Element types and the R
        // result are not checked at runtime because generics are erased.
        return LoyaltyControllerCommonUtil.createLoyaltyEntity(
            dto.promoId,
            dto.progress,
            dto.action,
            progresses as List<Nothing>,
            banners as List<Nothing>,
            readPromoIds,
            sessionWatcher,
            profileWatcher,
            deviceInfoModule,
            appFeatures,
        ) as R
    }
}
