/*
 * Predicate that accepts any non-null limitation, whatever its type arguments, and rejects null.
 */
package com.meldalor.history.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object RestrictionWidgetNotNullFilter : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(vo: LimitationVO<*, *>?) = vo != null
}
