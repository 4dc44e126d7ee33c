package com.meldalor.history.commons.domain.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.meldalor.R
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.ICouponHistoryNotificationUC
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.solrerix.ui.core.common.vo.IStringVO
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Turns won history coupons that were not shown yet into win in-app messages, then marks them
 * shown so each win is announced once. Does nothing when win in-apps are turned off.
 */
class CouponHistoryNotificationUC @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val historyRepository: IHistoryRepositoryRx,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val currencyFormatter: ICurrencyFormatter
) : ICouponHistoryNotificationUC {

    override fun subscribeToWinNotification(): Completable {
        if (!appFeatures.bet.isWinInAppEnabled) {
            return Completable.complete()
        }
        return historyRepository.rxWinHistoryCoupons
            .filterSome()
            .filter { it.isNotEmpty() }
            .concatMapCompletable { coupons ->
                Completable.fromAction {
                    coupons.forEach { coupon ->
                        inAppMessagingPopupsUC.sendInternalMessage(
                            InAppMessage.Win(
                                compositeId = CompositeInAppMessageId(InAppMessageSource.INTERNAL, coupon.marker),
                                kind = InAppMessageKind.WIN,
                                payload = null,
                                createTimeMillis = coupon.calcTimeMillis ?: 0L,
                                showTimeMillis = null,
                                title = IStringVO.Resource(R.string.coupon_history_win_notification_title, coupon.marker),
                                winSum = IStringVO.Plain(currencyFormatter.format(coupon.outcome ?: coupon.win))
                            )
                        )
                    }
                    historyRepository.markHistoryCouponsAsShown(coupons.map { it.marker })
                }
            }
    }
}
