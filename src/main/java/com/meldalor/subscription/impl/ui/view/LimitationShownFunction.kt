/*
 * Exposes LimitationsUtil.isLimitationShownForBetting as a predicate, returning the util's verdict
 * for each limitation.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class LimitationShownFunction(private val receiver: LimitationsUtil
) : kotlin.Function1<com.meldalor.restrictions.api.fon.domain.data.LimitationVO<*, *>, kotlin.Boolean> {

    /**
     * Unlike LimitationPresentFunction, this takes a non-null limitation.
     */
    override fun invoke(p1: com.meldalor.restrictions.api.fon.domain.data.LimitationVO<*, *>): Boolean {
        return receiver.isLimitationShownForBetting(p1)
    }
}
