package com.solrerix.core.common

/**
 * This applies only to a nullable receiver. A non-null Boolean resolves to the member not(). Null
 * yields the default, so null.not() is false and null.not(true) is true.
 */
fun Boolean?.not(default: Boolean = false): Boolean {
    return if (this == null) {
        default
    } else {
        !this
    }
}

// Linearly maps n from rangeFrom onto rangeTo, clamping to the bounds of rangeTo.
fun normalize(n: Float, rangeFrom: ClosedRange<Float>, rangeTo: ClosedRange<Float>): Float {
    if (n <= rangeFrom.start) return rangeTo.start
    else if (n >= rangeFrom.endInclusive) return rangeTo.endInclusive
    val fromStart = rangeFrom.start
    val fromEnd = rangeFrom.endInclusive
    val toStart = rangeTo.start
    val toEnd = rangeTo.endInclusive
    // For example, n=5 over 0..10 onto 0..100 gives (0*(5-10)+100*(0-5))/(0-10) = 50. The early
    // returns cover every n when the source range is one point, so the division never reaches
    // zero.
    return (toStart * (n - fromEnd) + toEnd * (fromStart - n)) / (fromStart - fromEnd)
}
