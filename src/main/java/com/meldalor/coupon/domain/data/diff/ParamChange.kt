/*
 * Records an integer param change with its display strings, handling type and direction.
 */
package com.meldalor.coupon.domain.data.diff

import com.meldalor.core.ui.vo.Change

data class ParamChange(
    val from: Int,
    val fromString: String,
    val to: Int,
    val toString: String,
    val changeType: ChangeType
) {
    val change: Change get() = Change.create(from, to)
}
