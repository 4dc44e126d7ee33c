/*
 * View object holding an autobet stake count and its preformatted stake text.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject

data class TabletAutobetHeaderVO(
        val stakeCount: Int,
        val formattedStake: String
) : IViewObject
