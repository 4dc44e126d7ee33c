/*
 * Carries a numeric change: start value, optional end value, and its direction.
 */
package com.meldalor.betting2.domain.usecase.internal.data

import com.meldalor.core.ui.vo.Change

class Quote(
    val from: Double,
    val to: Double?,
    val direction: Change
)
