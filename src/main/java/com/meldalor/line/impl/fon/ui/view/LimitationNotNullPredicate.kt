/*
 * Returns true exactly when the given LimitationVO is not null, the same check as
 * LimitationNotNullFilter.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

object LimitationNotNullPredicate : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(p1: LimitationVO<*, *>?): Boolean = p1 != null
}
