/*
 * Coupon registration response that can build its own coupon. When the server sends no coupon
 * object, onReceive assembles an IncomingCoupon from the top-level fields and the outgoing
 * coupon's stake. The coupon, stake and bonus bet id can be read but not set from outside.
 * freeBetKind is parsed from the raw bonusBetKind string on every read.
 */
package com.meldalor.superexpress.impl.fon.network.query

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import com.solrerix.domain.bonuses.model.FreeBetKind
import java.io.Serializable

class SuperexpressCouponRegistrationResponse internal constructor(
        val betDelay: Long,
        @field:SerializedName("coupon")
        private var _coupon: IncomingCoupon?,
        @field:SerializedName("amount")
        private var _stake: Double?,
        @field:SerializedName("bonusBetId")
        private var _bonusBetId: String?,
        @field:SerializedName("bonusBetKind")
        private val bonusBetTypeValue: String?,
        val flexBet: String,
        val flexParam: Boolean,
        val system: Int?,
        val bets: List<Coupon.CouponItem> = ArrayList(),
        val resultCode: Int?,
        val errorType: String?,
        val errorMessageRus: String?,
        val errorMessageEng: String?,
        val regId: String?,
        val checkCode: String?,
        val regTime: Long?,
        val clientSaldo: Double?,
        val bonusAccountClientSaldo: Double?
) : BaseResponse(), Serializable {

    val freeBetKind: FreeBetKind?
        get() = if (bonusBetTypeValue == null) null else FreeBetKind.fromJsonValue(bonusBetTypeValue)

    val coupon: IncomingCoupon? get() = _coupon

    val stake: Double? get() = _stake

    val bonusBetId: String? get() = _bonusBetId

    fun onReceive(couponOut: Coupon?) {
        // After the first call sets _coupon, later calls change nothing, and a coupon sent by the
        // server is never replaced.
        if (_coupon == null) {
            // The stake comes from couponOut, or is null when couponOut is null, overriding any
            // received amount.
            _stake = couponOut?.stake
            _coupon = IncomingCoupon(stake, bonusBetId, freeBetKind, bets, flexBet, flexParam, system ?: 0,
                    resultCode ?: 0, errorType, errorMessage ?: "", errorMessageRus, errorMessageEng, regId, checkCode, regTime
                    ?: 0, null, null, clientSaldo, bonusAccountClientSaldo, null, null)
        }
    }
}
