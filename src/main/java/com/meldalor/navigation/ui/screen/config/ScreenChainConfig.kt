/*
 * Three ways to start a screen chain, each carrying a role. Root and Forward default to Primary,
 * and ForwardModal defaults to Modal.
 */
package com.meldalor.navigation.ui.screen.config

import com.meldalor.navigation.android.screen.properties.ScreenRole

sealed class ScreenChainConfig(
    val role: ScreenRole,
) {
    class Root(role: ScreenRole = ScreenRole.Primary()) : ScreenChainConfig(role)
    class Forward(role: ScreenRole = ScreenRole.Primary()) : ScreenChainConfig(role)
    class ForwardModal(role: ScreenRole = ScreenRole.Modal()) : ScreenChainConfig(role)
}
