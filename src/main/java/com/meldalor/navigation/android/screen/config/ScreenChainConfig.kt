/*
 * Closed set of chain steps, Root, Forward and ForwardModal, each carrying a ScreenRole; Root and
 * Forward default to a Primary role, ForwardModal to Modal.
 */
package com.meldalor.navigation.android.screen.config

import com.meldalor.navigation.android.screen.properties.ScreenRole

sealed class ScreenChainConfig(
    val role: ScreenRole
) {
    class Root(
        role: ScreenRole = ScreenRole.Primary(),
    ) : ScreenChainConfig(role)

    class Forward(
        role: ScreenRole = ScreenRole.Primary(),
    ) : ScreenChainConfig(role)

    class ForwardModal(
        role: ScreenRole = ScreenRole.Modal(),
    ) : ScreenChainConfig(role)
}
