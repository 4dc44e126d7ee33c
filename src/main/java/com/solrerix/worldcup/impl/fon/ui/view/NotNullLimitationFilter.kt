/*
 * Predicate over nullable LimitationVO values that returns true exactly when the value is
 * non-null.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object NotNullLimitationFilter : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(vo: LimitationVO<*, *>?): Boolean = vo != null
}
