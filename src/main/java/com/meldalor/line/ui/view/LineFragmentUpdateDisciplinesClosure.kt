/*
 * Fills an Epoxy controller with discipline models, one per LineDisciplineVO, keyed by its data id
 * and with clicks sent to onDisciplineClicked. It then schedules work for the next build: a
 * listener held by the fragment that switches the dividers and the list between empty and filled
 * layouts, and an optional scroll.
 */
package com.meldalor.line.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.line.ui.holder.LineDisciplineEpoxyModel_
import com.meldalor.line.ui.holder.LineDisciplineVO
import org.jetbrains.anko.dip

internal class LineFragmentUpdateDisciplinesClosure(
    private val fragment: LineFragment,
    private val disciplines: List<IViewObject>,
    private val scrollToPosition: Int?
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        for (item: IViewObject in disciplines) {
            if (item is LineDisciplineVO) {
                LineDisciplineEpoxyModel_()
                    .id(item.data.id)
                    .viewObject(item)
                    .onClickListener(fragment::onDisciplineClicked)
                    .addTo(controller)
            }
        }
        // Removes the listener stored by an earlier invoke, which holds the old disciplines list,
        // so the controller and the fragment field keep only the new one.
        fragment.disciplinesOnModelFinishedListener?.let { listener ->
            controller.removeModelBuildListener(listener)
        }
        fragment.disciplinesOnModelFinishedListener = controller.doOnNextBuild {
            // Empty list: the toolbar divider is shown, the app bar divider is gone, and the list
            // is kept INVISIBLE rather than GONE, so it still fills its fixed height.
            if (disciplines.isEmpty()) {
                // Visibility is only written when it differs from the target.
                if (!fragment.toolbarDivider.isVisible) {
                    fragment.toolbarDivider.visibility = View.VISIBLE
                }
                if (!fragment.appBarDivider.isGone) {
                    fragment.appBarDivider.visibility = View.GONE
                }
                if (!fragment.disciplinesRecyclerView.isInvisible) {
                    fragment.disciplinesRecyclerView.visibility = View.INVISIBLE
                }
                val layoutParams = fragment.disciplinesRecyclerView.layoutParams
                // dip converts dp to pixels by the activity's density, so 54 at density 2.0 gives
                // 108 px.
                layoutParams.height = fragment.requireActivity().dip(54)
                // Assigning the params back is what makes the view lay out with the new height.
                fragment.disciplinesRecyclerView.layoutParams = layoutParams
            } else {
                if (!fragment.toolbarDivider.isGone) {
                    fragment.toolbarDivider.visibility = View.GONE
                }
                if (!fragment.appBarDivider.isVisible) {
                    fragment.appBarDivider.visibility = View.VISIBLE
                }
                if (!fragment.disciplinesRecyclerView.isVisible) {
                    fragment.disciplinesRecyclerView.visibility = View.VISIBLE
                }
                val layoutParams = fragment.disciplinesRecyclerView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                fragment.disciplinesRecyclerView.layoutParams = layoutParams
            }
        }
        // A null scrollToPosition schedules nothing; this listener is not stored, so the removal
        // above never touches it.
        scrollToPosition?.let { scrollTo ->
            controller.doOnNextBuild {
                fragment.viewModel.resetScrollTo()
                val layoutManager = fragment.disciplinesRecyclerView.layoutManager
                // Only a LinearLayoutManager scrolls; offset 0 puts the target item at the list's
                // start edge.
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(scrollTo, 0)
                }
            }
        }
    }
}
