/*
 * Forwards each WorldCupOverviewVO it receives to the fragment's openDetails method, with no
 * checks or transformation.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO

internal class OpenDetailsHandler(
    private val receiver: WorldCupFragment
) : (WorldCupOverviewVO) -> Unit {
    override fun invoke(overview: WorldCupOverviewVO) {
        receiver.openDetails(overview)
    }
}
