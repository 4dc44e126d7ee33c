/*
 * Reports whether a decimal separator is needed: true only when multiplicity is above 0.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import io.reactivex.functions.Function

internal object SuperexpressBetUCRxIsDecimalSeparatorNeededClosure : Function<Int, Boolean> {
    override fun apply(multiplicity: Int): Boolean = multiplicity > 0
}
