/*
 * Parses the coupon path segment of a shared link back into a Coupon. The segment is split on
 * semicolons into parts. Parts starting with s or a set the system or bet value on a
 * CouponShareData builder. Every other part is parsed as an item, whose comma-separated key:value
 * pairs feed a CouponShareItemData builder.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.sportbook.api.event.LineType

internal class CouponUriDecoder : ICouponUriDecoder {

    override fun decodeCouponSegment(couponSegment: String): Coupon {
        return decodeCouponSegmentToShareData(couponSegment)
            .toCoupon()
    }

    private fun decodeCouponSegmentToShareData(couponSegment: String): CouponShareData {
        val builder = CouponShareData.Builder()

        couponSegment.split(";")
            .let { parts ->
                parts.map { part ->
                    when {
                        // A part whose value is missing or not a number sets nothing and adds no
                        // item.
                        part.startsWith("s") -> {
                            val systemValue = colonSeparatedValue(part)
                                ?.toIntOrNull()
                            if (systemValue != null) builder.systemValue(systemValue)
                            null
                        }
                        part.startsWith("a") -> {
                            val betValue = colonSeparatedValue(part)
                                ?.toBigDecimalOrNull()
                            if (betValue != null) builder.betValue(betValue)
                            null
                        }
                        else -> decodeCouponSegmentToShareItemData(part)
                    }
                }
                    .filterNotNull()
            }
            .also { builder.items(it) }

        return builder.build()
    }

    private fun decodeCouponSegmentToShareItemData(sementParam: String): CouponShareItemData {
        val builder = CouponShareItemData.Builder()

        // Pairs with unknown keys or unparsable numbers are ignored, which leaves the builder
        // default in place. A repeated key overwrites the earlier value.
        sementParam.split(",")
            .forEach { rawParam ->
                when {
                    rawParam.startsWith("e") -> {
                        colonSeparatedValue(rawParam)
                            ?.toIntOrNull()
                            ?.also {
                                builder.eventID(it)
                            }
                    }
                    rawParam.startsWith("r") -> {
                        colonSeparatedValue(rawParam)
                            ?.toIntOrNull()
                            ?.also {
                                builder.rootEventID(it)
                            }
                    }
                    rawParam.startsWith("f") -> {
                        colonSeparatedValue(rawParam)
                            ?.toIntOrNull()
                            ?.also {
                                builder.quoteID(it)
                            }
                    }
                    // pt and pl must be tested before p, since both also start with p and would
                    // otherwise be read as a param value.
                    rawParam.startsWith("pt") -> {
                        builder.paramString(
                            colonSeparatedValue(rawParam)
                        )
                    }
                    rawParam.startsWith("pl") -> {
                        // Only live and line map to a line type; any other value keeps the
                        // default.
                        when (colonSeparatedValue(rawParam)) {
                            "live" -> LineType.LIVE
                            "line" -> LineType.UPCOMING
                            else -> null
                        }
                            ?.also {
                                builder.lineType(it)
                            }
                    }
                    rawParam.startsWith("p") -> {
                        colonSeparatedValue(rawParam)
                            ?.toIntOrNull()
                            ?.also {
                                builder.paramValue(it)
                            }
                    }
                }
            }

        return builder.build()
    }

    /**
     * Returns the text between the first and second colon, or null when there is no colon: e:123
     * gives 123.
     */
    private fun colonSeparatedValue(value: String): String? {
        return value.split(":")
            .getOrNull(1)
    }
}
