/*
 * Turns each view object in the list into an Epoxy model with an id and adds it to the controller
 * passed to invoke. Once that controller finishes its next build, it hooks a one-time layout
 * listener onto the fragment's recycler view. When the new items are first laid out, that listener
 * invalidates the fragment's loading appearance listener.
 */
package com.meldalor.operations.ui.view.child

import android.view.View

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarEpoxyModel_
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.operations.ui.holder.BetEpoxyModel_
import com.meldalor.operations.ui.holder.OperationEpoxyModel_
import com.meldalor.operations.ui.holder.ProfileItemVO

/**
 * Builds the epoxy models for the profile items and, once the next build is laid out,
 * refreshes the fragment's loading appearance.
 */
internal class ProfileInnerFragmentUpdateItemsClosure(
    private val fragment: ProfileInnerFragment<*>,
    private val items: List<IViewObject>
) : (EpoxyController) -> Unit {

    /**
     * Models are added in list order, so the order of `items` is the order shown; the operation
     * click listeners get the fragment.
     */
    override fun invoke(receiver: EpoxyController) {
        for (item in items) {
            // There is no else branch, so items of other types produce no model. Bet ids use only
            // the coupon marker. Operation ids join marker and id, so marker "A" with id 7 gives
            // "A_7". Problem, progress and loading states use fixed ids, so repeated entries of
            // one of these types would share an id.
            when (item) {
                is ProfileItemVO.BaseOperationVO.BetVO -> BetEpoxyModel_()
                    .id(item.operationCoupon.marker)
                    .viewObject(item)
                    .onClickListener(ProfileInnerFragmentUpdateItemsClosure1x1x1(fragment))
                    .addTo(receiver)
                is ProfileItemVO.BaseOperationVO.OperationVO -> OperationEpoxyModel_()
                    .id(item.operationCoupon.marker + "_" + item.operationCoupon.id)
                    .viewObject(item)
                    .onClickListener(ProfileInnerFragmentUpdateItemsClosure1x1x2(fragment))
                    .addTo(receiver)
                is ProblemStateVO -> ProblemStateEpoxyModel_()
                    .id("ProblemStateVO")
                    .viewObject(item)
                    .addTo(receiver)
                is DividerVO -> DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(receiver)
                is ProgressBarVO -> ProgressBarEpoxyModel_()
                    .id("ProgressBarVO")
                    .addTo(receiver)
                is LoadingVO -> LoadingEpoxyModel_()
                    .id("LoadingVO")
                    .addTo(receiver)
            }
        }
        // Deferred until the build has run, so the layout change that fires is the one showing
        // these models rather than the previous list.
        receiver.doOnNextBuild {
            // A new listener is attached after every build; each removes itself, so listeners do
            // not pile up across builds.
            fragment.itemsRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot: only the first layout after the build is of interest
                    view.removeOnLayoutChangeListener(this)
                    // Runs once per build, after the recycler view's first layout change.
                    fragment.loadingAppearanceListener.invalidate()
                }
            })
        }
    }
}
