/*
 * Hosts a vertical Epoxy list. createUi inflates the layout, sets up the layout manager, the
 * scroller and per-model insets, and hands the view model a restriction predicate. setupUi then
 * feeds each items list from the view model into the recycler and reacts to its scroll and
 * navigation events. The view model also backs the bet-placement and restriction features.
 * bindCouponBetWidget and bindRestrictionWidget create these on demand for a given widget, and the
 * two Provider interfaces expose them.
 */
package com.meldalor.tablet.linecontext.ui.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.tablet.ui.view.betplace.compound.CompoundBetFeature
import com.meldalor.betting.tablet.ui.view.betplace.compound.ICompoundBetView
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.core.ui.holder.HeaderWithCounterEpoxyModel
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.coupon.ui.internal.adapter.viewholder.EmptyCouponPlaceholderEpoxyModel
import com.meldalor.coupon.ui.internal.adapter.viewholder.FastBetInProgressEpoxyModel
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.history.ui.holder.FilterCouponHistoryEpoxyModel
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.holder.RestrictionEpoxyModel
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.RestrictionFeature
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.sdk.line.model.LineType
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload
import com.meldalor.tablet.linecontext.ui.event.TabletLineContextEvent
import com.meldalor.tablet.linecontext.ui.holder.CouponBetEpoxyModel
import com.meldalor.tablet.linecontext.ui.viewmodel.ITabletLineContextViewModel
import com.meldalor.utils.subscribeInScope
import org.jetbrains.anko.dip
import javax.inject.Inject

class TabletLineContextFragment : BaseFragment<ITabletLineContextViewModel>(),
    ICompoundBetView.Provider, IRestrictionView.Provider {

    companion object {

        /**
         * Stores the payload under the "payload" key that the payload property reads back; a
         * fragment built any other way has no such key.
         */
        fun instantiate(payload: TabletLineContextPayload): TabletLineContextFragment =
            TabletLineContextFragment().apply {
                arguments = Bundle().apply { putParcelable("payload", payload) }
            }

    }

    // payload

    val payload: TabletLineContextPayload by lazy {
        // Resolved once, on first access; if arguments are null or lack the key, that access
        // throws UninitializedPropertyAccessException instead of returning null.
        arguments?.getParcelable<TabletLineContextPayload>("payload")
            ?: throw UninitializedPropertyAccessException(TabletLineContextPayload::class.java.canonicalName + " missing")
    }

    private lateinit var recyclerView: EpoxyRecyclerView

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * One scroller instance is reused by scrollToPosition, and only its target position changes
     * between requests.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    // bet place

    internal lateinit var compoundBetView: ICompoundBetView

    /**
     * Reading this before bindCouponBetWidget has run throws, since the lateinit field is still
     * unset.
     */
    override fun getCompoundBetView(): ICompoundBetView = compoundBetView

    // restrictions

    @Inject
    lateinit var restrictionNavigatorHandler: IRestrictionNavigationHandler

    /**
     * Assigned only in bindRestrictionWidget; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var restrictionView: IRestrictionView

    // di

    @Inject
    lateinit var clock: IClock

    // overrides

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_tablet_line_context, container, false).apply {
            recyclerView = findViewById(R.id.recycler)
            // Runs after recyclerView is found in the inflated view, because init configures that
            // recycler.
            init()
        }
    }

    private fun init() {
        smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START aligns the target item's top with the list's top edge instead of
            // scrolling just far enough to reveal it.
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
        linearLayoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            // Returning false stops RecyclerView from running the extra pre-layout pass used for
            // predictive item animations.
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        recyclerView.layoutManager = linearLayoutManager
        val dip16 = requireActivity().dip(16)
        val dip58 = requireActivity().dip(58)
        val dip13 = requireActivity().dip(13)
        // Half of the rounded 16dp value, so at a density of 1.5, dip16 is 24 px and dip8 is 12
        // px.
        val dip8 = dip16 / 2
        recyclerView.addItemDecoration(object : InsetItemDecoration() {
            override fun inset(viewHolder: RecyclerView.ViewHolder, rect: Rect, firstItem: Boolean, lastItem: Boolean, adapterPosition: Int) {
                // Every item first gets an 8dp bottom gap. The branches below then override it and
                // set the other sides per model type, and holders that are not Epoxy holders fall
                // to the else branch.
                rect.bottom = dip8
                when (val model = (viewHolder as? EpoxyViewHolder)?.model) {
                    is CouponBetEpoxyModel -> {
                        // Bet cards run edge to edge; the first sits flush at the top and each
                        // later one gets 8dp above, so two neighbours end up 16dp apart (8 below
                        // plus 8 above).
                        rect.top = if (firstItem) 0 else dip8
                        rect.left = 0
                        rect.right = 0
                    }
                    is FastBetInProgressEpoxyModel -> {
                        rect.left = 0
                        rect.right = 0
                    }
                    is RestrictionEpoxyModel -> {
                        rect.left = 0
                        rect.right = 0
                    }
                    is EmptyCouponPlaceholderEpoxyModel -> {
                        // The empty placeholder is pushed 58dp down and framed by 16dp on the
                        // other sides, replacing the default 8dp bottom.
                        rect.top = dip58
                        rect.bottom = dip16
                        rect.left = dip16
                        rect.right = dip16
                    }
                    is HeaderWithCounterEpoxyModel -> {
                        rect.top = dip13
                        rect.bottom = dip13
                        rect.left = dip16
                        rect.right = dip16
                    }
                    is FilterCouponHistoryEpoxyModel -> {
                        rect.top = 0
                        rect.left = dip16
                        rect.right = dip16
                    }
                    else -> {
                        rect.left = dip16
                        rect.right = dip16
                    }
                }
            }
        })
        // restrictions
        viewModel.setRestrictionPredicate(TabletLineContextFragmentInitClosure4(LimitationsUtil))
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so lists arrive only while the view is started; each
        // emitted list replaces the recycler's models.
        viewModel.items.observe(viewLifecycleOwner) { updateRecyclerViewObjects(it) }
        viewModel.events.subscribeInScope(scopeProvider, { event ->
            when (event) {
                is TabletLineContextEvent.ScrollToTop -> scrollToPosition(0)
                is TabletLineContextEvent.GoToEvent -> goToEvent(event.lineType, event.eventID)
            }
        })
    }

    private fun scrollToPosition(position: Int) {
        // Runs 200 ms later on the recycler's message queue instead of at once, then points the
        // shared scroller at the position and hands it to the layout manager.
        recyclerView.postDelayed({
            smoothScroller.targetPosition = position
            linearLayoutManager.startSmoothScroll(smoothScroller)
        }, 200)
    }

    private fun goToEvent(lineType: LineType, eventID: Int) {
        // Opens the event screen through the router with the event ID and its line type.
        router.openScreen(EventPayload(eventID, lineType = lineType))
    }

    private fun updateRecyclerViewObjects(items: List<IViewObject>) {
        // Epoxy calls the closure to build models, and the closure is given both this fragment and
        // the new items.
        recyclerView.withModels(TabletLineContextFragmentUpdateRecyclerViewObjectsClosure(this, items))
    }

    internal fun bindCouponBetWidget(widget: ICouponBetWidget, attachLiveData: LiveData<Boolean>) {
        // A feature is built only on first bind or when a different widget instance arrives;
        // rebinding the same widget (compared by identity) keeps the existing feature.
        if (!::compoundBetView.isInitialized || compoundBetView.couponBetWidget !== widget) {
            // The view model fills the presentation, interaction and event-subscription roles at
            // once.
            compoundBetView = CompoundBetFeature(
                context = requireContext(),
                viewLifecycleOwner = viewLifecycleOwner,
                attachLiveData = attachLiveData,
                couponBetWidget = widget,
                compoundBetPresentation = viewModel,
                compoundBetInteraction = viewModel,
                eventSubscriptionInteraction = viewModel,
                router = router
            )
        }
    }

    internal fun bindRestrictionWidget(widget: IRestrictionWidget, attachLiveData: LiveData<Boolean>) {
        // Same identity check as bindCouponBetWidget: a new RestrictionFeature is created only on
        // first bind or for a different widget.
        if (!::restrictionView.isInitialized || restrictionView.restrictionWidget !== widget) {
            restrictionView = RestrictionFeature(
                restrictionNavigationHandler = restrictionNavigatorHandler,
                router = router,
                viewLifecycleOwner = viewLifecycleOwner,
                attachLiveData = attachLiveData,
                restrictionWidget = widget,
                restrictionPresentation = viewModel,
                restrictionInteraction = viewModel,
                restrictionPredicate = LimitationsUtil::isLimitationShownForBetting
            )
        }
    }

}
