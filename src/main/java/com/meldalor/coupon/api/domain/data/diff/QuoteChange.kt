/*
 * Records a quote moving between two doubles; change is rebuilt from them on each read.
 */
package com.meldalor.coupon.api.domain.data.diff

import com.meldalor.core.api.ui.Change

data class QuoteChange(
    val from: Double,
    val to: Double,
    val changeType: ChangeType
) {
    val change: Change
        get() = Change.create(from, to)
}
