/*
 * Holds the server's answer to a coupon registration: the delay, registration ids, result and
 * error details, and balances. The coupon, stake and bonus bet id sit in mutable private fields
 * that are exposed read-only. onReceive fills them in from the coupon that was sent when the
 * response carries no coupon, and then builds the incoming coupon from this response.
 */
package com.meldalor.betting.api.network.query

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponRegistrationResponse(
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
    val bonusAccountClientSaldo: Double?,
) : BaseResponse(), Serializable {

    val coupon: IncomingCoupon?
        get() = _coupon

    val stake: Double?
        get() = _stake

    val bonusBetId: String?
        get() = _bonusBetId

    /**
     * Null when no bonus bet kind came back; otherwise it is whatever fromJsonValue returns for
     * that string.
     */
    val freeBetKind: FreeBetKind?
        get() = bonusBetTypeValue?.let(FreeBetKind.Companion::fromJsonValue)

    /**
     * Works only while _coupon is null, so after the first call that fills it, later calls change
     * nothing. A null couponOut leaves stake and bonusBetId null.
     */
    fun onReceive(couponOut: Coupon?) {
        if (_coupon == null) {
            _stake = couponOut?.stake
            _bonusBetId = couponOut?.bonusBetId
            // Runs after the stake and bonus bet id are copied, so fromCouponRegistration gets a
            // response that already holds them.
            _coupon = IncomingCoupon.fromCouponRegistration(this)
        }
    }
}
