/*
 * Forwards a tapped quick game's title and alias to the fragment's view model, casting it to
 * IQuickGamesNativeLobbyViewModel on each call.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.IQuickGamesNativeLobbyViewModel

internal class QuickGameClickListener(
    private val fragment: QuickGamesNativeLobbyFragment,
) : (String, String) -> Unit {

    override fun invoke(title: String, alias: String) {
        val viewModel = fragment.viewModel as IQuickGamesNativeLobbyViewModel
        viewModel.onQuickGameClicked(title, alias)
    }

}
