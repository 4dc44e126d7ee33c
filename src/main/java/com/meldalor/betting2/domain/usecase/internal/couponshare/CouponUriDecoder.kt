/*
 * Turns the coupon part of a shared link back into an SDK Coupon. The text splits on semicolons:
 * an s segment sets the system value, an a segment sets the stake, and every other segment becomes
 * one item built from comma-separated key:value pairs. For example, e:10,f:3,pl:live;s:2 yields
 * one LIVE item with event and root event 10 and quote 3, plus system value 2.
 */
package com.meldalor.betting2.domain.usecase.internal.couponshare

import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.LineType

internal class CouponUriDecoder : ICouponUriDecoder {

    override fun decodeCouponSegment(couponSegment: String): Coupon {
        return couponSegment.decodeCouponSegmentToShareData().toCoupon()
    }

    private fun String.decodeCouponSegmentToShareData(): CouponShareData {
        val builder = CouponShareData.Builder()

        val segments = this.split(";")
        // The s and a segments write to the builder and return null, so mapNotNull keeps only item
        // segments. An empty segment, such as one from a trailing semicolon, still becomes an item
        // with all defaults.
        val items = segments.mapNotNull { segment ->
            when {
                segment.startsWith("s") -> {
                    segment.colonSeparatedValue()?.toIntOrNull()?.let { builder.systemValue(it) }
                    null
                }
                segment.startsWith("a") -> {
                    segment.colonSeparatedValue()?.toBigDecimalOrNull()?.let { builder.betValue(it) }
                    null
                }
                else -> segment.decodeCouponSegmentToShareItemData()
            }
        }
        builder.items(items)

        return builder.build()
    }

    private fun String.decodeCouponSegmentToShareItemData(): CouponShareItemData {
        val sementParam = this

        val builder = CouponShareItemData.Builder()
        sementParam.split(",").forEach { param ->
            when {
                // A missing or non-integer value skips the pair and keeps the builder's earlier
                // value. A repeated key overwrites that value, so the last valid one wins.
                param.startsWith("e") -> builder.eventID(param.colonSeparatedValue()?.toIntOrNull() ?: return@forEach)
                param.startsWith("r") -> builder.rootEventID(param.colonSeparatedValue()?.toIntOrNull() ?: return@forEach)
                param.startsWith("f") -> builder.quoteID(param.colonSeparatedValue()?.toIntOrNull() ?: return@forEach)
                // pt and pl must be tested before the plain p case, since they also start with p.
                param.startsWith("pt") -> builder.paramString(param.colonSeparatedValue())
                param.startsWith("pl") -> builder.lineType(
                        when (param.colonSeparatedValue()) {
                            "line" -> LineType.UPCOMING
                            "live" -> LineType.LIVE
                            else -> return@forEach
                        })
                param.startsWith("p") -> builder.paramValue(param.colonSeparatedValue()?.toIntOrNull() ?: return@forEach)
                else -> {
                }
            }
        }

        return builder.build()
    }

    /**
     * Returns only the text between the first and second colon, so pt:a:b gives a, and returns
     * null when there is no colon.
     */
    private fun String.colonSeparatedValue() = this.split(":").getOrNull(1)
}
