/*
 * Combines three flags: the betting widget is shown only when the first two are false and the
 * third is true.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import io.reactivex.functions.Function3

class SuperexpressBetUcRxUtilCreateShouldShowBettingWidgetObservableInlinedCombineLatestClosure: Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean): Boolean {
        return !t1 && !t2 && t3
    }
}
