package com.meldalor.ui.view.fragment

/**
 * Maps the value linearly from the range [from] onto the range [to]: from.start gives to.start,
 * from.endInclusive gives to.endInclusive.
 */
internal fun Float.normalize(from: ClosedFloatingPointRange<Float>, to: ClosedFloatingPointRange<Float>): Float =
    to.start + (this - from.start) / (from.endInclusive - from.start) * (to.endInclusive - to.start)
