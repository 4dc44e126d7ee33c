/*
 * Wraps the restrictions utility's drawer visibility check as a function value, so each limitation
 * can be tested with a plain call.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class IsLimitationShownInDrawerFunction(
    private val limitationsUtil: LimitationsUtil,
) : (LimitationVO<*, *>) -> Boolean {

    override fun invoke(p1: LimitationVO<*, *>): Boolean =
        limitationsUtil.isLimitationShownInDrawer(p1)
}
