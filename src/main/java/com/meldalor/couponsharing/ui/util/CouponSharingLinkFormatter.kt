/*
 * Builds and parses a compact coupon text in which items are separated by semicolons, the fields
 * within an item by commas, and each field is written as key:value. formShareCouponParams writes
 * this text from coupon items, and formCouponPayloadDataFromParams reads it back into
 * CouponShareData through builders.
 */
package com.meldalor.couponsharing.ui.util

import com.meldalor.betting2.domain.usecase.internal.couponshare.CouponShareData
import com.meldalor.betting2.domain.usecase.internal.couponshare.CouponShareItemData
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.line.model.LineType
import java.math.BigDecimal

/**
 * Converts link's format to another one
 */
@Deprecated("Only used in deprecated BetUC")
object CouponSharingLinkFormatter {
    /**
     * Example: an item with eventID 5, quoteID 7 and no param fields, plus system 2 and stake 10,
     * gives "e:5,f:7;s:2;a:10".
     */
    fun formShareCouponParams(betSystem: Int?, stake: BigDecimal?, couponItems: List<CouponItem>): String {

        val params = StringBuilder()

        couponItems.forEach {
            params.append("e:${it.eventID},f:${it.quoteID},")
            it.paramValue?.let { params.append("p:$it,")  }
            // Without paramString the trailing comma is swapped for the item's closing semicolon;
            // with it, the appended "pt:" field already ends in one.
            it.paramString?.let { params.append("pt:$it;") }  ?: params.deleteCharAt(params.length - 1).append(";")
        }

        betSystem?.let { params.append("s:$it;") }
        stake?.let { params.append("a:$it") }

        // Drops a trailing semicolon, left when stake is null.
        if (params.endsWith(";"))
            params.deleteCharAt(params.length - 1)

        return params.toString()

    }

    internal fun formCouponPayloadDataFromParams(params: String): CouponShareData {

        val couponPayloadBuilder = CouponShareData.Builder()
        val betPayloads = mutableListOf<CouponShareItemData>()

        val itemsParams = params.split(";")

        itemsParams.forEach { itemParams ->

            when {
                // Only the first letter is tested, so any segment starting with s or a is treated
                // as coupon-level; every other segment becomes an item.
                itemParams.startsWith("s") -> couponPayloadBuilder.systemValue(colonSeparatedValue(itemParams).toInt())
                itemParams.startsWith("a") -> couponPayloadBuilder.betValue(BigDecimal(colonSeparatedValue(itemParams)))
                else -> betPayloads.add(formBetPayloadInfoFromParams(itemParams))
            }
        }

        couponPayloadBuilder.items(betPayloads)

        return couponPayloadBuilder.build()

    }

    private fun formBetPayloadInfoFromParams(params: String): CouponShareItemData {
        val builder = CouponShareItemData.Builder()
        params.split(",").forEach {

            // "pt" and "pl" must be checked before the shorter "p" prefix
            when {
                it.startsWith("e") -> builder.eventID(colonSeparatedValue(it).toInt())
                it.startsWith("r") -> builder.rootEventID(colonSeparatedValue(it).toInt())
                it.startsWith("f") -> builder.quoteID(colonSeparatedValue(it).toInt())
                it.startsWith("pt") -> builder.paramString(colonSeparatedValue(it))
                // Any value other than live yields UPCOMING.
                it.startsWith("pl") -> builder.lineType( if (colonSeparatedValue(it) == "live") LineType.LIVE else LineType.UPCOMING)
                it.startsWith("p") -> builder.paramValue(colonSeparatedValue(it).toInt())
            }
        }

        return builder.build()
    }

    /**
     * Returns the text between the first and second colon; a field with no colon throws
     * IndexOutOfBoundsException.
     */
    private fun colonSeparatedValue(keyValue: String) = keyValue.split(":")[1]
}
