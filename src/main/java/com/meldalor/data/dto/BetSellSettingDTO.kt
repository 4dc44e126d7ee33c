/*
 * Stores the coupon sell change setting and whether it was approved; value is the cache compare
 * field.
 */
package com.meldalor.data.dto

import com.meldalor.data.storage.contract.ICachable
import com.meldalor.sdk.CouponSellHandle
import java.io.Serializable

data class BetSellSettingDTO(

        @CouponSellHandle.Change
        var value: String,

        var approved: Boolean = false

) : Serializable, ICachable {

    override fun provideCompareField() = value

    companion object {
        /**
         * Default is "up", not yet approved.
         */
        val DEFAULT = BetSellSettingDTO("up", false)
    }

}
