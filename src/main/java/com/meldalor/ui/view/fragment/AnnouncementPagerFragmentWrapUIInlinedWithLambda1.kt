/*
 * Handles the toolbar for the announcement pager: each call builds an announcement LiveSpinner and
 * attaches it to the given toolbar.
 */
package com.meldalor.ui.view.fragment

import androidx.appcompat.widget.Toolbar
import android.view.View

import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.custom.view.LiveSpinner

internal class AnnouncementPagerFragmentWrapUIInlinedWithLambda1(
        internal val fragment: AnnouncementPagerFragment,
        private val view: View,
        private val toolbarParams: ToolbarParams?
) : (Toolbar) -> Unit {

    override fun invoke(toolbar: Toolbar) {

        // The nested callback gets this instance, so it can reach fragment.
        LiveSpinner(fragment.baseActivity, LiveSpinner.ItemType.ANNOUNCEMENT, AnnouncementPagerFragmentWrapUIInlinedWithLambda1x1(this)).attachToToolbar(toolbar)
    }

}
