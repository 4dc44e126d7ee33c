/*
 * Holds two integer identifiers, TOTAL_GT and TOTAL_LT, as compile-time constants.
 */
package com.meldalor

object FactorID {

    const val TOTAL_GT = 930

    const val TOTAL_LT = 931
}
