/*
 * Private function object that takes a possibly null LimitationVO and returns true only when one
 * is present.
 */
package com.meldalor.pinsettings.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

private object HasLimitationPredicate : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(limitation: LimitationVO<*, *>?): Boolean {
        return limitation != null
    }
}
