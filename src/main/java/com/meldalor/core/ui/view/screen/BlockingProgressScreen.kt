/*
 * Dialog screen for navigation whose fragment is a ProgressDialogFragment built from the given
 * BlockingProgressPayload.
 */
package com.meldalor.core.ui.view.screen

import com.meldalor.core.ui.view.fragment.ProgressDialogFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.commons.payload.BlockingProgressPayload

class BlockingProgressScreen(
    payload: BlockingProgressPayload
) : BaseDialogScreen<ProgressDialogFragment, BlockingProgressPayload>(payload) {

    /**
     * Delegates creation to the fragment's own factory.
     */
    override fun getFragment(payload: BlockingProgressPayload) =
        ProgressDialogFragment.instantiate(payload)
}
