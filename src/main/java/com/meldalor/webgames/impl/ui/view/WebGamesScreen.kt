/*
 * Describes the web games navigation target, which creates its fragment from the payload and
 * builds a screen key from the payload's variant.
 */
package com.meldalor.webgames.impl.ui.view

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.webgames.api.ui.data.WebGamesPayload

class WebGamesScreen(
    payload: WebGamesPayload
) : AppScreen.FragmentScreen<WebGamesFragment, WebGamesPayload>(payload) {

    override fun getFragment(payload: WebGamesPayload): WebGamesFragment =
        WebGamesFragment.instantiate(payload)

    override fun getScreenKey(): String =
        with(payload) {
            // ByAlias with alias "x" gives "WebGamesScreen_x"; ByType appends the type's name, so
            // payloads with the same alias or type get the same key.
            when (this) {
                is WebGamesPayload.ByAlias -> WebGamesScreen::class.java.simpleName + "_" + alias
                is WebGamesPayload.ByType -> WebGamesScreen::class.java.simpleName + "_" + type.name
            }
        }
}
