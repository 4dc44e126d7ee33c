/*
 * Builds a shareable coupon link from domainUri plus a coupon path segment. Inside that segment,
 * each item is a list of comma-separated key:value pairs, items are joined by semicolons, and an
 * optional a: stake segment comes last. This is the layout CouponUriDecoder splits apart.
 */
package com.meldalor.betting2.domain.usecase.internal.couponshare

import android.net.Uri
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.line.model.LineType

internal class CouponUriEncoder(private val domainUri: Uri) : ICouponUriEncoder {

    override fun createCouponUri(couponItems: List<CouponItem>, stakeData: StakeData): Uri {
        // appendEncodedPath adds the text without encoding it again, so any escaping must already
        // be done in createCouponItemSegmentPart.
        val couponUri = domainUri.buildUpon()
                .appendEncodedPath("coupon")
                .appendEncodedPath(createCouponItemsSegment(couponItems, stakeData))
                .build()

        return couponUri
    }

    private fun createCouponItemsSegment(couponItems: List<CouponItem>, stakeData: StakeData): String {
        // Sized for one segment per item plus the optional stake segment.
        val itemsSegmentList = ArrayList<String>(couponItems.size + 1)
        couponItems.forEach { itemsSegmentList.add(createCouponItemSegmentPart(it)) }
        val stakeSegment = createStakeSegmentPart(stakeData)
        if (stakeSegment != null) {
            itemsSegmentList.add(stakeSegment)
        }
        // Semicolons separate the segments, so two items and a manual stake of 5 give
        // item1;item2;a:5.
        return itemsSegmentList.joinToString(";")
    }

    private fun createCouponItemSegmentPart(couponItem: CouponItem): String {
        val line: String? = when (couponItem.lineType) {
            LineType.LIVE -> "live"
            LineType.UPCOMING -> "line"
        }
        // Pairs with a null value are left out of the segment
        val sequence = sequenceOf(
                "e" to couponItem.eventID,
                "f" to couponItem.quoteID,
                "r" to couponItem.rootEventID,
                "pl" to line,
                "p" to couponItem.paramValue,
                "pt" to couponItem.paramString,
        ).filter { it.second != null }
        // Characters that would break the path (space, "/", "?", "#", "%", non-ASCII) are
        // percent-encoded; "+" stays raw, so links such as "pt:+1.5" keep their present form.
        return sequence.joinToString(",") { "${it.first}:${Uri.encode(it.second.toString(), "+")}" }
    }

    private fun createStakeSegmentPart(stakeData: StakeData): String? {
        // Only a manually entered stake is shared; any other source or a null stake leaves the
        // segment out. toPlainString writes plain digits, so a stake of 1E+2 becomes a:100.
        if (stakeData.source is BetInputSource.Monetary.Manual) {
            return stakeData.stake?.toPlainString()?.let { "a:$it" }
        }
        return null
    }
}
