/*
 * Predicate that is true for any non-null limitation and false for null.
 */
package com.meldalor.betting.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

private object BettingWebLimitationPresent : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(limitation: LimitationVO<*, *>?): Boolean = limitation != null
}
