/*
 * Null check for an optional LimitationVO that returns true only when a value is present.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object SearchFragmentCreateUi10 : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>?): Boolean = p1 != null
}
