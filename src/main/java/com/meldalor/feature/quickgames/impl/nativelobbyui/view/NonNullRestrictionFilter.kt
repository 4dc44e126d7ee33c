/*
 * A predicate on a nullable limitation that returns false for null and true for any non-null
 * value, whatever it contains.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object NonNullRestrictionFilter : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(restriction: LimitationVO<*, *>?): Boolean {
        return restriction != null
    }

}
