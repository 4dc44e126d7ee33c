/*
 * Builds the body of a bet slip info request from a coupon, on top of the client id, session and
 * device fields handled by BaseRequestBody. At construction, each coupon item is flattened into a
 * Bet that keeps only its place, event, factor, parameter and old flag. The coupon's system value
 * is copied into a field sent as systemNumber.
 */
package com.meldalor.betting.api.network.query

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class BetSlipInfoRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val coupon: Coupon,
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    /**
     * Built once during construction from coupon.items, one Bet per item in the same order; an
     * empty coupon gives an empty list.
     */
    private val bets: List<Bet> = getBetsFromCoupon()

    /**
     * Read from the coupon at construction time and sent under the name systemNumber.
     */
    @SerializedName("systemNumber")
    private val system: Int = coupon.system

    class Bet(
        val place: String?,
        val eventId: Int,
        val factorId: Int,
        val param: Int?,
        val old: Boolean,
    ) {

        companion object {
            /**
             * place is null when the item has no lineType; the other values are copied unchanged.
             */
            fun fromCouponItem(couponItem: Coupon.CouponItem): Bet {
                return Bet(
                    couponItem.lineType?.place,
                    couponItem.eventId,
                    couponItem.factor,
                    couponItem.paramValue,
                    couponItem.old
                )
            }
        }
    }

    private fun getBetsFromCoupon(): List<Bet> {
        return coupon.items.map { Bet.fromCouponItem(it) }
    }
}
