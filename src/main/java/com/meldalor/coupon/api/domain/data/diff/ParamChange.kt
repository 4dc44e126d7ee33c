/*
 * Records an integer param change with its display strings; change is rebuilt from from and to on
 * each read.
 */
package com.meldalor.coupon.api.domain.data.diff

import com.meldalor.core.api.ui.Change

data class ParamChange(
    val from: Int,
    val fromString: String,
    val to: Int,
    val toString: String,
    val changeType: ChangeType
) {
    val change: Change
        get() = Change.create(from, to)
}
