/*
 * Toolbar setup step for the pager fragment that adds a live spinner to the toolbar, but only when
 * the fragment shows live lines.
 */
package com.meldalor.ui.view.fragment

import androidx.appcompat.widget.Toolbar
import android.view.View
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.custom.view.LiveSpinner

internal class LineDisciplinesPagerFragmentWrapUIInlinedWithLambda1(
        private val fragment: LineDisciplinesPagerFragment,
        private val view: View,
        private val toolbarParams: ToolbarParams?
) : (Toolbar) -> Unit {

    override operator fun invoke(toolbar: Toolbar) {
        if (fragment.lineType == LineType.LIVE) {
            // Choosing the announcement entry switches the navigator to announcements, while
            // choosing the live entry does nothing here.
            LiveSpinner(fragment.baseActivity, LiveSpinner.ItemType.LIVE, { selectedItem ->
                if (selectedItem == LiveSpinner.ItemType.ANNOUNCEMENT) fragment.navigatorView.showAnnouncement()
            }).attachToToolbar(toolbar)
        }
    }
}
