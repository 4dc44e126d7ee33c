/*
 * After a successful bet, builds the subscribe events to emit from two subscription flags, using
 * the coupon items and success status fixed at construction.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.functions.BiFunction

class BetUCInteractionSubscribeIfNecessaryInlinedCombineLatestClosure(
    private val couponItems: List<CouponItem>,
    private val status: BetPlaceStatus.Success
) : BiFunction<Boolean, Boolean, List<ExternalBetPlaceUIEvent.Subscribe>> {
    override fun apply(
        isSubscribedToEvent: Boolean,
        isSubscribedToCoupon: Boolean
    ): List<ExternalBetPlaceUIEvent.Subscribe> {
        // An event subscription is built only when its flag is set and the coupon holds exactly
        // one item. For example, two items give null even when the flag is true, and that item's
        // eventID and lineType are copied over.
        val eventSubscribeEvent: ExternalBetPlaceUIEvent.Subscribe.EventSubscription? = when {
            !isSubscribedToEvent -> null
            else -> couponItems
                .takeIf { it.size == 1 }
                ?.firstOrNull()
                ?.let {
                    ExternalBetPlaceUIEvent.Subscribe.EventSubscription(
                        isEnabled = true,
                        eventID = it.eventID,
                        lineType = it.lineType
                    )
                }
        }

        // A coupon subscription needs both its flag and a non-null regId on the placed coupon;
        // that regId is used as the marker.
        val couponSubscribeEvent: ExternalBetPlaceUIEvent.Subscribe.CouponSubscription? = when {
            !isSubscribedToCoupon -> null
            else -> status.coupon.regId?.let {
                ExternalBetPlaceUIEvent.Subscribe.CouponSubscription(
                    isEnabled = true,
                    marker = it
                )
            }
        }

        // listOfNotNull drops the absent entries, so the result holds zero, one or two events,
        // with the event subscription before the coupon subscription.
        return listOfNotNull(eventSubscribeEvent, couponSubscribeEvent)
    }
}
