/*
 * Wraps LoyaltyControllerCommonUtil.createLoyaltyEntity as an RxJava BiFunction, so a stream that
 * pairs a progress list with an action list builds one loyalty entity from each pair.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.commons.domain.data.LoyaltyDTO
import com.meldalor.loyalty.commons.network.dto.ActionDTO
import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import io.reactivex.functions.BiFunction

/**
 * Every input except the two emitted lists is fixed here and reused for each pair.
 */
private class CreateLoyaltyEntityCombiner<T1: List<ProgressDTO>, T2: List<ActionDTO>, R>(
    private val dto: LoyaltyDTO,
    private val readPromoIds: Set<Long>,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo,
    private val staticUrl: String,
    private val shouldShowCurrency: Boolean
): BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // The cast to R is unchecked, so R must be the type that createLoyaltyEntity returns.
        return LoyaltyControllerCommonUtil.createLoyaltyEntity(
            dto.promoId,
            dto.progress,
            dto.action,
            dto.status,
            t1,
            t2,
            readPromoIds,
            sessionWatcher,
            profileWatcher,
            deviceInfo,
            staticUrl,
            shouldShowCurrency
        ) as R
    }
}
