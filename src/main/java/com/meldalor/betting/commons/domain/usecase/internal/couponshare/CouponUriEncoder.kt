/*
 * Builds a shareable link for a coupon by appending coupon and an encoded segment to the domain
 * URI. The segment holds one comma-separated key:value part per coupon item, and the parts are
 * joined by semicolons. A manually entered stake adds a trailing a: part, matching what the
 * decoder reads.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import android.net.Uri
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.coupon.api.domain.data.CouponItem

internal class CouponUriEncoder(
    private val domainUri: Uri
) : ICouponUriEncoder {

    override fun createCouponUri(
        couponItems: List<CouponItem>,
        stakeData: StakeData
    ): Uri {
        val builder = domainUri.buildUpon()
        builder.appendEncodedPath("coupon")
        // The segment is appended as already encoded, so its semicolons, commas and colons stay
        // raw.
        builder.appendEncodedPath(
            createCouponItemsSegment(couponItems, stakeData)
        )
        return builder.build()
    }

    private fun createCouponItemsSegment(couponItems: List<CouponItem>, stakeData: StakeData): String {
        return buildList(couponItems.size + 1) {
            couponItems.forEach { couponItem ->
                add(createCouponItemSegmentPart(couponItem))
            }
            createStakeSegmentPart(stakeData)
                ?.also { add(it) }
        }
            .joinToString(";")
    }

    private fun createCouponItemSegmentPart(couponItem: CouponItem): String {
        // Null fields are left out. An upcoming item on event 5, quote 921 and root 5 with no
        // params gives e:5,f:921,r:5,pl:line.
        return sequenceOf(
            "e" to couponItem.eventID,
            "f" to couponItem.quoteID,
            "r" to couponItem.rootEventID,
            "pl" to when (couponItem.lineType) {
                LineType.UPCOMING -> "line"
                LineType.LIVE -> "live"
            },
            "p" to couponItem.paramValue,
            "pt" to couponItem.paramString
        )
            .filter { it.second != null }
            // Characters that would break the path are percent-encoded; "+" stays raw as before.
            .joinToString(",") { "${it.first}:${Uri.encode(it.second.toString(), "+")}" }
    }

    private fun createStakeSegmentPart(stakeData: StakeData): String? {
        // Only a manual monetary stake source is shared. toPlainString writes a stake of 1E+1 as
        // a:10.
        return (stakeData.source as? BetInputSource.Monetary.Manual)
            ?.let { stakeData.stake }
            ?.let {
                "a:${it.toPlainString()}"
            }
    }
}
