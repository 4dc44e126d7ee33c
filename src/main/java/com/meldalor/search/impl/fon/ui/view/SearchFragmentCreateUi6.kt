/*
 * Predicate over a non-null LimitationVO. It hands the whole decision to
 * LimitationsUtil.isLimitationShownForBetting, so its result is whatever that utility reports.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class SearchFragmentCreateUi6(
    private val limitationsUtil: LimitationsUtil,
) : (LimitationVO<*, *>) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>): Boolean = limitationsUtil.isLimitationShownForBetting(p1)
}
