/*
 * A retry callback for the problem state: it ignores the state object it receives and asks the
 * fragment's view model to load quick games again.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.IQuickGamesNativeLobbyViewModel

internal class ProblemStateRetryListener(
    private val fragment: QuickGamesNativeLobbyFragment,
) : (ProblemStateVO) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") vo: ProblemStateVO) {
        // The cast happens on every call and throws if the view model is not an
        // IQuickGamesNativeLobbyViewModel.
        val viewModel = fragment.viewModel as IQuickGamesNativeLobbyViewModel
        viewModel.loadQuickGames()
    }

}
