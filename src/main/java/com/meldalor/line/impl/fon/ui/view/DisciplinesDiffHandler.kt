/*
 * Runs after an Epoxy diff of the disciplines strip and sets the visibility of the strip and the
 * app-bar divider. DisciplinesModelBuilder creates it with the same list it uses to build the
 * models. The decision therefore depends only on whether that captured list is empty, and the
 * DiffResult argument is not read.
 */
package com.meldalor.line.impl.fon.ui.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.DiffResult
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.ui.vo.IViewObject

internal class DisciplinesDiffHandler(
    private val viewObjects: List<IViewObject>,
    private val fragment: LineFragment
) : (DiffResult) -> Unit {

    override fun invoke(p1: DiffResult) {
        // Empty list: hide the divider and make the strip INVISIBLE rather than GONE, so it keeps
        // a fixed 54 dip slot in the layout.
        if (viewObjects.isEmpty()) {
            fragment.run {
                // Visibility is written only when it differs from the target, which avoids
                // redundant setter calls.
                if (!appBarDivider.isGone) {
                    appBarDivider.visibility = View.GONE
                }
                if (!disciplinesRecyclerView.isInvisible) {
                    disciplinesRecyclerView.visibility = View.INVISIBLE
                }
                disciplinesRecyclerView.layoutParams.apply {
                    height = disciplinesRecyclerView.dip(54)
                }
                    .also(disciplinesRecyclerView::setLayoutParams)
            }
        } else {
            fragment.run {
                if (!appBarDivider.isVisible) {
                    appBarDivider.visibility = View.VISIBLE
                }
                if (!disciplinesRecyclerView.isVisible) {
                    disciplinesRecyclerView.visibility = View.VISIBLE
                }
                // A non-empty list restores WRAP_CONTENT so the strip sizes to its items, and
                // reassigning layoutParams makes the height change take effect.
                disciplinesRecyclerView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                    .also(disciplinesRecyclerView::setLayoutParams)
            }
        }
    }
}
