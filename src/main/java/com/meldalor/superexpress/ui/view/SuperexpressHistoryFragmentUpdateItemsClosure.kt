/*
 * Turns a list of view objects into Epoxy models during a controller build and wires their
 * callbacks to the history fragment. Each item is matched by type to a model, given an id and
 * added to the controller. Once the controller finishes its next build, a one-shot layout listener
 * is put on the fragment's recycler. That listener invalidates loadingAppearanceListener after the
 * new models have been laid out.
 */
package com.meldalor.superexpress.ui.view

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarEpoxyModel_
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawEpoxyModel_
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawVO
import com.meldalor.superexpress.ui.holder.autobet.AutobetSignInRequiredEpoxyModel_
import com.meldalor.superexpress.ui.holder.autobet.AutobetSignInRequiredVO
import com.meldalor.superexpress.ui.holder.autobet.AutobetSubscriptionEpoxyModel_
import com.meldalor.superexpress.ui.holder.autobet.AutobetSubscriptionVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponEpoxyModel_
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO

/**
 * Each instance carries one snapshot of items; the fragment supplies the handlers bound by
 * reference, the recycler and loadingAppearanceListener.
 */
internal class SuperexpressHistoryFragmentUpdateItemsClosure(private val fragment: SuperexpressHistoryFragment, private val items: List<IViewObject>) : (EpoxyController) -> Unit {

    /**
     * Runs as the controller's build step; models are added in the order of items, which sets
     * their order in the list, and items of a type not matched below add nothing.
     */
    override fun invoke(controller: EpoxyController) {
        for (element in items) {
            // Each branch builds one model, sets its id and adds it to the controller. A DividerVO
            // supplies its own id, and a coupon's id is the class name plus its coupon marker, so
            // marker 7 gives SuperexpressHistoryCouponVO7. Every other branch uses a fixed id, so
            // it stands for a single model with the same identity on each rebuild.
            when (element) {
                is LoadingVO -> LoadingEpoxyModel_()
                        .id("loading")
                        .addTo(controller)
                is EmptyStateVO -> {
                    EmptyStateEpoxyModel_()
                            .id("empty_screen")
                            .viewObject(element)
                            .addTo(controller)
                }
                is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("problem")
                        .viewObject(element)
                        .onRetryCallback(fragment::onRetryClickListener)
                        .addTo(controller)
                is AutobetSignInRequiredVO -> AutobetSignInRequiredEpoxyModel_()
                        .id("AutobetSignInRequiredVO")
                        .onSignInCallback(fragment::onSignInClickListener)
                        .addTo(controller)
                is AutobetSubscriptionVO -> AutobetSubscriptionEpoxyModel_()
                        .id("AutobetSubscriptionVO")
                        .viewObject(element)
                        .onHelpClicked(fragment::onHelpClickListener)
                        .onAutobetClicked(fragment::onAutobetClickListener)
                        .addTo(controller)
                is AutobetDrawVO -> AutobetDrawEpoxyModel_()
                        .id("AutobetDrawVO")
                        .viewObject(element)
                        .onAutobetCouponClickListener(fragment::onAutobetCouponClickListener)
                        .addTo(controller)
                is SuperexpressHistoryCouponVO -> SuperexpressHistoryCouponEpoxyModel_()
                        .id("SuperexpressHistoryCouponVO" + element.coupon.marker)
                        .viewObject(element)
                        .onCouponClickListener(fragment::onHistoryCouponClickListener)
                        .addTo(controller)
                is InnerLoadingVO -> InnerLoadingEpoxyModel_()
                        .id("InnerLoadingVO")
                        .addTo(controller)
                is ProgressBarVO -> ProgressBarEpoxyModel_()
                        .id("ProgressBarVO")
                        .addTo(controller)
                is DividerVO -> DividerWidget_()
                        .id(element.id)
                        .acceptState(element)
                        .addTo(controller)
            }
        }

        // After the next build, refresh the loading listener once the list has been laid out
        controller.doOnNextBuild {
            with(fragment) {
                // The listener is added only after the build completes, so it fires on the first
                // layout pass that follows the arrival of the new models in the recycler.
                recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) = view.let {
                        // Removing itself first makes the listener one-shot; without this, every
                        // later layout would invalidate again and each update would stack one more
                        // listener.
                        it.removeOnLayoutChangeListener(this)
                        loadingAppearanceListener.invalidate()
                    }
                })
            }
        }
    }
}
