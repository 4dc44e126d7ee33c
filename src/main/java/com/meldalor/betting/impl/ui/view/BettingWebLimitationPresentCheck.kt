/*
 * Presence check for a limitation: any non-null value gives true and null gives false, with no
 * look at its content.
 */
package com.meldalor.betting.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

/**
 * [(LimitationVO<*, *>?) -> Boolean] implementation
 */
private object BettingWebLimitationPresentCheck : (LimitationVO<*, *>?) -> Boolean {

    override fun invoke(limitation: LimitationVO<*, *>?): Boolean = limitation != null
}
