/*
 * Predicate that is true only for a non-null LimitationVO, usable to drop nulls from a list.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object NonNullLimitationFilter : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(vo: LimitationVO<*, *>?): Boolean {
        return vo != null
    }
}
