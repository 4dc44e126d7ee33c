/*
 * Shows a list of coupon history entries under a collapsible filter bar, driven entirely by an
 * injected view model. createUi inflates the layout, stores the views in lateinit fields and wires
 * the list, a drag-to-hide scroll listener and the filter click and selection handlers, which only
 * forward to the view model. setupUi then observes the view model's filter state, filter options,
 * list items and one-off UI events, each rendered by its own private method that reads those
 * fields, so createUi must have run first. The internal listener methods at the end handle coupon
 * UI events and opening sign-in through the view model or the router.
 */
package com.meldalor.cart.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.cart.ui.data.CouponHistoryPayload
import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel
import com.meldalor.cart.ui.vo.couponhistory.CouponHistoryFilterState
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel_
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.core.commons.ui.transition.Rotate
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlin.math.abs

open class CouponHistoryFragment : BaseFragment<ICouponHistoryViewModel>() {

    companion object {
        /**
         * Stores the payload as a Parcelable under the "payload" argument key, so it is kept with
         * the fragment's arguments Bundle across recreation.
         */
        fun instantiate(payload: CouponHistoryPayload): CouponHistoryFragment {
            return CouponHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    /**
     * Wrapped in lazy so the payload is resolved once, on first access, and reused afterwards.
     */
    private val payloadLazy = lazy(CouponHistoryFragmentSpecialInlinedGetPayloadClosure(this))
    private val payload: CouponHistoryPayload
        get() = payloadLazy.value

    private lateinit var rootContainer: LinearLayout

    private lateinit var filterContainer: LinearLayout
    private lateinit var filterExpandContainer: LinearLayout

    private lateinit var filterCount: MaterialTextView

    private lateinit var filterGroupWidget: FilterGroupWidget<CouponHistoryFilterPayload>

    private lateinit var recyclerView: EpoxyRecyclerView

    private lateinit var expandedIcon: AppCompatImageView

    /**
     * True until the first applyFilterAnimation call, so the first filter render snaps into place
     * without running a transition.
     */
    private var initialFilterInitializing = true

    override fun toolbarParams(): ToolbarParams? = null

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.f_coupon_history,
            container,
            false
        ).also {
            // The root view must be a LinearLayout or this cast throws; it is also the scene root
            // for the filter transitions.
            rootContainer = (it as LinearLayout)
            filterContainer = it.findViewById(R.id.filter_container)
            filterExpandContainer = it.findViewById(R.id.filter_expand_container)
            filterCount = it.findViewById(R.id.filter_count)
            filterGroupWidget = it.findViewById(R.id.filter_group)

            recyclerView = it.findViewById(R.id.recycler_view)
            expandedIcon = it.findViewById(R.id.expanded_icon)

            // A vertical, non-reversed layout manager whose only change is reporting no support
            // for predictive item animations.
            recyclerView.layoutManager = object : LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            ) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            recyclerView.setHasFixedSize(true)
            // Draws a frame of thickness 4 around items built by CouponHistoryItemEpoxyModel.
            recyclerView.addItemDecoration(
                OverlayingItemDecorator(
                    SimpleFrameDrawableProvider(
                        entireFrameThickness = 4,
                        context = requireContext(),
                        CouponHistoryItemEpoxyModel::class.java
                    )
                )
            )

            // Asks the view model to hide the filters at most once per user drag, when a single
            // scroll step is large enough.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Compared against the dy of one onScrolled call, not a running total: a drag step
                // of dy = 45 or -45 hides the filters, while many steps of 20 never do.
                private val SCROLL_TO_DISMISS_FILTERS_THRESHOLD: Int = 30

                // Latch that stops hideFilter from being called repeatedly within the same
                // gesture; cleared when scrolling goes idle.
                private var hasChangedVisibility: Boolean = false
                private var state: Int = RecyclerView.SCROLL_STATE_IDLE
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only a user drag counts; fling and settling steps are ignored even when dy
                    // is large.
                    if (
                        state == RecyclerView.SCROLL_STATE_DRAGGING
                        && abs(dy) > SCROLL_TO_DISMISS_FILTERS_THRESHOLD
                        && hasChangedVisibility.not()
                    ) {
                        viewModel.hideFilter()
                        hasChangedVisibility = true
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reopens the latch once the list stops, so the next drag can hide the filters
                    // again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) hasChangedVisibility = false
                    // Remembered here because onScrolled has no scroll state parameter of its own.
                    state = newState
                }


            })

            filterExpandContainer.setOnClickListener {
                viewModel.toggleFilters()
            }

            filterGroupWidget.onSelectedFilters = {
                viewModel.onFilterSelected(it)
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed and never touch views from a previous layout.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        subscriptionNotificationViewDelegate.observe(
            fragment = this,
            subscriptionNotificationLD = viewModel.resultSubscribeNotification
        )
        viewModel.filterState.observe(
            viewLifecycleOwner,
            CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0(::renderFilterState)
        )
        viewModel.filterInfo.observe(
            viewLifecycleOwner,
            CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0(::acceptFilterInfo)
        )
        viewModel.coupons.observe(
            viewLifecycleOwner,
            CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0(::renderItems)
        )
        viewModel.historyUcEvents.observe(
            viewLifecycleOwner,
            CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0(::showUiEvents)
        )
    }

    /**
     * The visibility checks skip redundant setter calls; in the Visible case the count text is
     * updated before the expanded state is applied.
     */
    private fun renderFilterState(state: CouponHistoryFilterState) {
        when (state) {
            is CouponHistoryFilterState.Gone -> if (!filterContainer.isGone) filterContainer.visibility = View.GONE
            is CouponHistoryFilterState.Visible -> {
                if (!filterContainer.isVisible) filterContainer.visibility = View.VISIBLE

                // Update count
                filterCount.setText(state.count)
                // Update filter groups
                applyFilterAnimation(state.isExpanded)
            }
        }
    }

    /**
     * Any variant other than Visible is ignored, leaving the chips already in the widget
     * unchanged.
     */
    private fun acceptFilterInfo(filterInfo: CouponHistoryFiltersInfo2) {
        if (filterInfo is CouponHistoryFiltersInfo2.Visible) {
            val filterChips = filterInfo.availableFilters.map {
                it.createFilterItem(requireContext(), R.layout.v_filter_chip_white)
            }
            // At most one filter is selected; when there is none, or its payload is null, null is
            // passed instead of a list.
            val selectedFilters = filterInfo.selectedFilter?.payload?.let { listOf(it) }
            filterGroupWidget.assignFilterItems(filterChips, selectedFilters)
        }
    }

    /**
     * beginDelayedTransition captures the current layout, so the visibility and rotation changes
     * below are animated together: the icon rotates while the filter container and the list
     * animate their bounds. It must run before those changes are made.
     */
    private fun applyFilterAnimation(isExpanded: Boolean) {
        if (initialFilterInitializing.not()) {
            TransitionManager.beginDelayedTransition(
                rootContainer,
                TransitionSet().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    addTransition(
                        Rotate().apply {
                            addTarget(expandedIcon)
                        }
                    )
                    addTransition(
                        ChangeBounds().apply {
                            addTarget(filterContainer)
                            addTarget(recyclerView)
                        }
                    )
                }
            )
        }

        // Update container visibility
        filterGroupWidget.apply {
            // Expanded shows the filter group and turns the icon to 180 degrees; collapsed hides
            // the group with GONE, freeing its space, and returns the icon to 0.
            if (isExpanded) {
                if (!isVisible) visibility = View.VISIBLE
            } else if (!isGone) {
                visibility = View.GONE
            }
        }

        // Update icon rotation
        expandedIcon.apply { rotation = if (isExpanded) 180f else 0f }
        // Cleared only after the first call, so every later state change animates.
        initialFilterInitializing = false
    }

    /**
     * Rebuilds every model from the full list on each emission and lets Epoxy diff by id; view
     * objects of any other type are skipped.
     */
    private fun renderItems(items: List<IViewObject>) {
        recyclerView.withModels {
            items.forEach {
                when (it) {
                    is CouponHistoryItemVO -> {
                        // The id comes from the item's marker so diffing keeps each coupon row's
                        // identity between emissions.
                        CouponHistoryItemEpoxyModel_()
                            .id(it.marker)
                            .viewObject(it)
                            .uiEventCallback(CouponHistoryFragmentRenderItemsClosure1x1x1(this@CouponHistoryFragment))
                            .addTo(this)
                    }
                    is DividerVO -> DividerWidget_()
                        .id(it.id)
                        .acceptState(it)
                        .addTo(this)
                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .addTo(this)
                    is EmptyStateVO -> EmptyStateEpoxyModel_()
                        .id("empty_screen")
                        .viewObject(it)
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("ProblemStateVO")
                        .viewObject(it)
                        .onRetryCallback(CouponHistoryFragmentRenderItemsClosure1x1x2(this@CouponHistoryFragment))
                        .addTo(this)
                    is AuthRequiredVO -> AuthRequiredEpoxyModel_()
                        .id("AuthRequiredVO")
                        .viewObject(it)
                        .onAuthCallback(CouponHistoryFragmentRenderItemsClosure1x1x3(this@CouponHistoryFragment))
                        .addTo(this)
                    else -> {}
                }
            }
        }
    }

    /**
     * Events are handled in list order, so a GlobalLoading disable that follows an enable in the
     * same batch leaves the blocking dialog hidden.
     */
    private fun showUiEvents(items: List<CouponHistoryOutgoingUiEvent>) {
        items.forEach { event ->
            when (event) {
                is CouponHistoryOutgoingUiEvent.GlobalLoading -> {
                    if (event.isEnabled) {
                        router.showBlockingProgressDialog()
                    } else {
                        router.hideBlockingProgressDialog()
                    }
                }

                is CouponHistoryOutgoingUiEvent.OpenEvent -> {
                    val eventId = event.eventId
                    val eventPrefetchInfo = event.eventPrefetchInfo
                    router.openScreen(EventPayload(eventId = eventId, prefetchInfo = eventPrefetchInfo))
                }

                is CouponHistoryOutgoingUiEvent.ShowError -> {
                    // The error text is resolved with the current context and shown in a dialog
                    // titled with R.string.err that has a single dismiss button.
                    val errorMessage = event.errorData.getUiDescription(requireContext())
                    router.obtainDialog(
                        SimpleMessageContentCreator(
                            StringVO.Plain(errorMessage),
                            false,
                            DialogContentConfig.build {
                                setTitle(StringVO.Resource(R.string.err))
                                addSimpleDismissButton()
                            },
                        )
                    ).show()
                }
            }
        }
    }
    internal fun onRetryClickListener() {
    }

    /**
     * Forwards coupon row events unchanged to the view model.
     */
    internal fun onCouponUiEventClickListener(event: CouponHistoryIncomingUiEvent) {
        viewModel.handleUiEvent(event)
    }

    /**
     * Opens sign-in with a default payload; nothing here waits for its result.
     */
    internal fun onAuthClickListener() {
        router.openScreen(
            SignInPayload()
        )
    }
}
