/*
 * Wraps the limitations helper as a one-argument predicate, so callers can ask whether a given
 * limitation is shown for betting.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class LimitationShownReference(
    private val limitationsUtil: LimitationsUtil
) : Function1<LimitationVO<*,*>,Boolean> {
    override fun invoke(limitation: LimitationVO<*, *>): Boolean = limitationsUtil.isLimitationShownForBetting(limitation)
}
