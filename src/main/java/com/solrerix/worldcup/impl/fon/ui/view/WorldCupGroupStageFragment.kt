/*
 * Shows the group-stage screen: a header, a close button and an Epoxy list whose rows come from
 * the view model. `createUi` inflates the layout, binds the views and wires the close button.
 * `setupUi` then builds the footer delegate and observes the view model's item list and scroll
 * events. Each emitted list rebuilds all rows, and footer rows route their clicks to the delegate.
 * `createUi` must run before `setupUi`, because the observers use the views bound there.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupGroupStageDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupGroupStageDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Shows the world cup's group stage as a list of items with a footer and a close button.
 */
@AndroidEntryPoint
class WorldCupGroupStageFragment : Hilt_WorldCupGroupStageFragment() {

    /**
     * Injected by Hilt and handed to the footer delegate, so it must be populated before `setupUi`
     * runs.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Bound in `createUi`; touching these earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var closeButton: ImageView
    private lateinit var itemsRcv: EpoxyRecyclerView
    /**
     * Built in `setupUi` before the list observer is registered. Footer rows take bound references
     * to its methods while models are built, so it must exist by the first `updateItems` call.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    companion object {

        /**
         * The cast returns `addPayload`'s result as this concrete fragment type, so callers get a
         * `WorldCupGroupStageFragment`.
         */
        fun instantiate(payload: WorldCupGroupStagePayload) =
            WorldCupGroupStageFragment().addPayload(payload) as WorldCupGroupStageFragment

    }

    /**
     * The casts in `setupUi` require this view model to implement both `IFooterVMDelegate` and
     * `IWorldCupGroupStageDetailsViewModel`; otherwise they throw `ClassCastException`.
     */
    override val viewModelClass: KClass<out ViewModel>
        get() {
            return WorldCupGroupStageDetailsViewModel::class
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_world_cup_group_stage, container, false)

        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        closeButton = view.findViewById(R.id.close_button)
        itemsRcv = view.findViewById(R.id.items_rv)

        // Closing goes back through the router instead of finishing the host directly.
        closeButton.setOnClickListener {
            router.back()
        }

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first; the footer delegate is then created ahead of the observers.
        // Scroll events are posted to the list so they run after pending layout, and offset 0 pins
        // the target row to the top edge. Non-linear layout managers make the safe cast yield
        // null, so the scroll is skipped.
        super.setupUi(view, savedInstanceState)

        (viewModel as IFooterVMDelegate).let { footerViewModel ->
            footerViewDelegate = FooterViewDelegate(
                footerViewModel,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner,
            )
        }

        (viewModel as IWorldCupGroupStageDetailsViewModel).groupStageState.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }

        (viewModel as IWorldCupGroupStageDetailsViewModel).scrollToPositionEvent.observe(viewLifecycleOwner) { position ->

            itemsRcv.post {
                (itemsRcv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }

        }

    }

    /**
     * Each call replaces the whole model set, and Epoxy diffs the rows by `id`, so ids must stay
     * stable and unique. Types not matched by the `when` add no row; a list of divider, group and
     * footer yields three rows.
     */
    private fun updateItems(items: List<IViewObject>) {
        // Rows keep the order of the incoming list.
        itemsRcv.withModels {
            // Footer rows share one handler for both phone and email clicks.
            items.forEach { viewObject ->
                when (viewObject) {
                    is SponsorLoadingVO -> SponsorLoadingWidget_().id(viewObject.id).viewObject(viewObject).addTo(this)

                    is ProblemStateVO -> ProblemStateWidget_().id(viewObject.id).acceptState(viewObject).addTo(this)

                    is DividerVO -> DividerWidget_().id(viewObject.id).acceptState(viewObject).addTo(this)

                    is WorldCupOverviewGroupStageGroupVO -> WorldCupOverviewGroupStageGroupWidget_()
                        .id(viewObject.id).viewObject(viewObject).addTo(this)

                    is FooterVO -> FooterWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                        .addTo(this)
                }
            }
        }
    }

}
