/*
 * Tests a possibly null limitation, returning true exactly when one is given.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

internal object LimitationPresentCheck : Function1<LimitationVO<*, *>?, Boolean> {
    override fun invoke(vo: LimitationVO<*, *>?): Boolean = vo != null
}
