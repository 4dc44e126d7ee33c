/*
 * Restores the normal lobby layout on the fragment whenever a problem state is reported, without
 * reading the state object. It sets the toolbar title from a string resource and switches the
 * toolbar navigation to the primary main role. It then shows the list and hides the problem-state
 * views.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.feature.quickgames.impl.R
import com.meldalor.navigation.api.screen.properties.ScreenRole

internal class ProblemStateViewUpdater(
    private val fragment: QuickGamesNativeLobbyFragment,
) : (ProblemStateVO) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") vo: ProblemStateVO) {
        with(fragment) {
            toolbar?.title = getString(R.string.tabbar_item_quick_games_title_2)
            adjustToolbarNavigation(ScreenRole.Primary(ScreenRole.Primary.Spec.Main))
            // Content list visible, every problem-state view gone
            if (!quickGamesRv.isVisible) quickGamesRv.visibility = View.VISIBLE
            if (!problemStateContainer.isGone) problemStateContainer.visibility = View.GONE
            if (!problemStateIcon.isGone) problemStateIcon.visibility = View.GONE
            if (!problemStateWidget.isGone) problemStateWidget.visibility = View.GONE
        }
    }

}
