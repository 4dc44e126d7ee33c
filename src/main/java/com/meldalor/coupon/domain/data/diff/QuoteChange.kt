/*
 * Records a quote moving between two values, with its handling type and derived direction.
 */
package com.meldalor.coupon.domain.data.diff

import com.meldalor.core.ui.vo.Change

data class QuoteChange(val from: Double, val to: Double, val changeType: ChangeType) {
    val change: Change get() = Change.create(from, to)
}
