package com.meldalor.core.ui.view.screen

import com.meldalor.core.ui.view.fragment.ModalContainerFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.commons.payload.ModalContainerPayload

/**
 * The payload is kept as a property because getScreenKey reads its level.
 */
class ModalContainerScreen(
    private val payload: ModalContainerPayload
) : BaseDialogScreen<ModalContainerFragment, ModalContainerPayload>(payload) {

    /**
     * The screen key includes the modal level, so screens of different levels get different keys.
     */
    override fun getScreenKey(): String =
        super.getScreenKey() + "_" + payload.level.toInt()

    /**
     * The fragment receives the same payload that the key was derived from.
     */
    override fun getFragment(payload: ModalContainerPayload) =
        ModalContainerFragment.instantiate(payload)
}
