/*
 * Subscription row data: toggle state, bet count and stake text already formatted for display.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject

data class AutobetSubscriptionVO(
    val versionFlag: Boolean,
    val isEnabled: Boolean,
    val betCount: Int,
    val formattedStake: String
) : IViewObject
