/*
 * Handles the toolbar spinner: choosing LIVE opens live line disciplines through the owning
 * fragment's navigator, and every other item is ignored.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.custom.view.LiveSpinner

internal class AnnouncementPagerFragmentWrapUIInlinedWithLambda1x1(private val owner: AnnouncementPagerFragmentWrapUIInlinedWithLambda1) : (LiveSpinner.ItemType) -> Unit {
    override fun invoke(item: LiveSpinner.ItemType) {
        if (item == LiveSpinner.ItemType.LIVE) {
            owner.fragment.navigatorView.showLineDisciplines(LineType.LIVE)
        }
    }
}
