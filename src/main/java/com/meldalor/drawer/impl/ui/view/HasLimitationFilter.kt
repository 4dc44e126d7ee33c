/*
 * Filter predicate that keeps a limitation only when it is present, dropping nulls.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object HasLimitationFilter : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(limitation: LimitationVO<*, *>?): Boolean {
        return limitation != null
    }
}
