/*
 * Predicate over a nullable limitation that returns true for any non-null value and false only for
 * null.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object ResponsibleGamingFragmentInitRestrictionWidget2 : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(limitationVO: LimitationVO<*, *>?): Boolean {
        return limitationVO != null
    }
}
