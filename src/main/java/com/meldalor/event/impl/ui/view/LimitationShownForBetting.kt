/*
 * Non-null LimitationVO predicate that leaves the decision entirely to the held LimitationsUtil's
 * isLimitationShownForBetting, adding no logic of its own.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

class LimitationShownForBetting(private val delegate: LimitationsUtil) : (LimitationVO<*, *>) -> Boolean {
    override fun invoke(li: LimitationVO<*, *>): Boolean {
        return delegate.isLimitationShownForBetting(li);
    }
}
