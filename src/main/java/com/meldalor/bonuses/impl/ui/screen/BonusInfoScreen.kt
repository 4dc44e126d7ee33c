/*
 * Navigation screen that shows the bonus info dialog, building its fragment from the given
 * payload.
 */
package com.meldalor.bonuses.impl.ui.screen

import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.bonuses.impl.ui.view.BonusInfoDialogFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen

internal class BonusInfoScreen(
    payload: BonusInfoPayload,
) : BaseDialogScreen<BonusInfoDialogFragment, BonusInfoPayload>(payload) {

    /**
     * The payload reaches the fragment through its companion factory.
     */
    override fun getFragment(payload: BonusInfoPayload) = BonusInfoDialogFragment.instantiate(payload)
}
