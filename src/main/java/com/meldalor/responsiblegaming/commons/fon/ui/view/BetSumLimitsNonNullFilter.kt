/*
 * A singleton predicate that accepts a limitation value object only when it is non-null, whatever
 * its type arguments.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object BetSumLimitsNonNullFilter : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(vo: LimitationVO<*, *>?): Boolean = vo != null
}
