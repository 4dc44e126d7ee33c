/*
 * Predicate over a nullable LimitationVO that returns true for any non-null value and false for
 * null.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

object LimitationNotNull : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(li: LimitationVO<*, *>?): Boolean {
        return li != null;
    }
}
