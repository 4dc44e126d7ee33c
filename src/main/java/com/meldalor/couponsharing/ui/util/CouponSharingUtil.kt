/*
 * Turns encoded coupon params into a sharing link from string resources and opens the system share
 * chooser with it as plain text.
 */
package com.meldalor.couponsharing.ui.util

import android.content.Context
import android.content.Intent
import com.meldalor.R

/**
 * Util to share coupon
 */
@Deprecated("Only used in deprecated BetUC")
object CouponSharingUtil {

    fun shareCoupon(context: Context, params: String) {
        val host = context.getString(R.string.host)
        // The host and params fill the URL template's format arguments.
        val link = context.getString(R.string.coupon_sharing_url, host, params)

        with (Intent(Intent.ACTION_SEND)) {
            putExtra(android.content.Intent.EXTRA_TEXT, link)
            type = "text/plain"
            context.startActivity(Intent.createChooser(this, link))
        }
    }
}
