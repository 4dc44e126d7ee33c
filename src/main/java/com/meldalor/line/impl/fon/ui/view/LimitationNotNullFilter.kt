/*
 * Singleton predicate that keeps a nullable LimitationVO only when it is non-null.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

object LimitationNotNullFilter : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>?): Boolean = p1 != null
}
