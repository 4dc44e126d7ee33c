/*
 * Returns true when the supplied LimitationVO is not null and false otherwise, holding no state.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

object LimitationPresent : (LimitationVO<*, *>?) -> Boolean {
    override fun invoke(li: LimitationVO<*, *>?): Boolean {
        return li != null;
    }
}
