/*
 * Base fragment for a paged list of operations with a collapsible filters panel above it. createUi
 * inflates the subclass layout, starts loading and sets up the Epoxy list, and setupUi then
 * attaches observers, the scroll listener and the filter title toggle. New item lists from the
 * view model are rendered through withModels, and a visible progress item asks for the next page.
 * An operation click goes to the view model, which answers with a details dialog whose coupon rows
 * can open a second dialog. The title click and a drag both change filtersExpanded and share one
 * animated visibility routine.
 */
package com.meldalor.operations.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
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
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.listener.recyclerview.ProgressBarItemAppearanceListener
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.operations.ui.dialog.OperationDetailsDialogCreator
import com.meldalor.operations.ui.holder.ProfileItemVO
import com.meldalor.operations.ui.viewmodel.child.IProfileInnerViewModel
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.ui.dialogcreator.SuperexpressHistoryDetailCreator
import com.meldalor.core.commons.ui.transition.Rotate
import javax.inject.Inject
import kotlin.math.abs

abstract class ProfileInnerFragment<PVM : IProfileInnerViewModel> : BaseFragment<PVM>() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    private var dialog: IDialog? = null
    private var couponDialog: IDialog? = null

    /**
     * These views are never assigned in this class, so a subclass must set them before setupUi, or
     * the title listener and the transitions throw UninitializedPropertyAccessException.
     */
    protected lateinit var rootContainer: ViewGroup
    protected lateinit var filtersContainer: View
    protected lateinit var filtersTitleContainer: View
    protected lateinit var filtersContentContainer: View
    protected lateinit var filtersExpandIcon: View
    internal lateinit var itemsRecyclerView: EpoxyRecyclerView

    /**
     * Starts collapsed; toggled by title clicks and reset to false by a scroll-triggered
     * collapse.
     */
    private var filtersExpanded: Boolean = false
    internal lateinit var loadingAppearanceListener: ProgressBarItemAppearanceListener

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(getLayoutResId(), null)
        // Loading is requested here, before setupUi attaches the observers that render its result.
        viewModel.loadProfileItems()

        itemsRecyclerView = root.findViewById(R.id.profile_bets_items)
        // When the progress item comes into view, the callback asks the view model for the next
        // page through downloadNext.
        loadingAppearanceListener = ProgressBarItemAppearanceListener(itemsRecyclerView) { onLoadingItemAppear() }
        val scrollableLayoutManager = object : LinearLayoutManager(requireContext()) {

            // Returning false turns off predictive add and remove animations, so RecyclerView
            // skips their pre-layout pass.
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }

        }

        itemsRecyclerView.setHasFixedSize(true)
        itemsRecyclerView.setLayoutManager(scrollableLayoutManager)

        return root
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        observeIncomingEvents()
        observeOutgoingEvents()
        subscribeToEventBus()
        setupScrollListener()

        // Each click flips filtersExpanded and animates to the new state, and the scroll listener
        // can also force it back to false.
        filtersTitleContainer.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                filtersExpanded = !filtersExpanded
                changeFiltersVisibility(filtersExpanded)
            }

        })
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        couponDialog?.dismiss()
        super.onDestroyView()
    }

    protected open fun observeOutgoingEvents() {
        // Do noop
    }

    protected open fun subscribeToEventBus() {
        // Do noop
    }

    /**
     * An override that skips super loses the details dialog and the list rendering, since these
     * two observers feed them.
     */
    protected open fun observeIncomingEvents() {
        viewModel.showDetailsDialogEvent.observe(viewLifecycleOwner, Observer { showOperationDetailsDialog(it) })
        viewModel.operations.observe(viewLifecycleOwner, Observer { updateItems(it) })
    }

    /**
     * beginDelayedTransition records the current layout first, so the visibility and rotation set
     * after it animate together. The icon rotates, and the container and list change bounds so the
     * list slides into the freed space. Expanded shows the content and turns the icon 180 degrees,
     * while collapsed hides it with GONE and restores 0.
     */
    private fun changeFiltersVisibility(visible: Boolean) {
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Rotate().addTarget(filtersExpandIcon))
            addTransition(ChangeBounds().addTarget(filtersContainer).addTarget(itemsRecyclerView))
        }

        TransitionManager.beginDelayedTransition(rootContainer, transition)

        if (visible) {
            if (!filtersContentContainer.isVisible) {
                filtersContentContainer.visibility = View.VISIBLE
            }
        } else {
            if (!filtersContentContainer.isGone) {
                filtersContentContainer.visibility = View.GONE
            }
        }

        filtersExpandIcon.rotation = if (visible) 180f else 0f
    }

    private fun updateItems(items: List<IViewObject>) {
        // withModels rebuilds the Epoxy models from the whole list each time a new list arrives.
        itemsRecyclerView.withModels(ProfileInnerFragmentUpdateItemsClosure(this, items))
    }

    internal fun onOperationClicked(operation: ProfileItemVO.BaseOperationVO) {
        viewModel.showOperationDetails(operation.operation)
    }

    private fun onLoadingItemAppear() {
        viewModel.downloadNext()
    }

    private fun showOperationDetailsDialog(detailItems: List<IViewObject>) {
        // Coupon rows in the details dialog call back into showOperationDetailItems, which opens a
        // second dialog.
        val creator = OperationDetailsDialogCreator(detailItems, this::showOperationDetailItems)
        val presentedDialog = router.obtainDialog(creator)
        // Dismissal, by the user or in onDestroyView, tells the view model the details were
        // closed.
        presentedDialog.setOnDismissListener { viewModel.onOperationDetailsClosed() }
        presentedDialog.show()
        // Only the latest dialog is kept, and a new one replaces the reference without dismissing
        // the old one.
        dialog = presentedDialog
    }

    private fun showOperationDetailItems(coupon: SuperexpressHistoryCoupon) {
        val dialogCreator = SuperexpressHistoryDetailCreator(coupon.detailItems)
        val presentedDialog = router.obtainDialog(dialogCreator)
        presentedDialog.show()
        // Kept apart from the details dialog so both are dismissed in onDestroyView.
        couponDialog = presentedDialog
    }

    private fun setupScrollListener() {
        // Collapses the filters at most once per drag. The first onScrolled with abs(dy) above 30
        // pixels while the finger is down hides them, and the flag blocks repeats until the list
        // goes idle. For example, dy of 45 while dragging collapses, dy of 45 during a fling does
        // not, and a new drag after idle can collapse again.
        itemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private val SCROLL_TO_DISMISS_FILTERS_THRESHOLD: Int = 30

            private var state: Int = 0
            private var hasChangedVisibility: Boolean = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (state == RecyclerView.SCROLL_STATE_DRAGGING && abs(dy) > SCROLL_TO_DISMISS_FILTERS_THRESHOLD) {
                    if (!hasChangedVisibility) {
                        filtersExpanded = false
                        changeFiltersVisibility(false)
                        hasChangedVisibility = true
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hasChangedVisibility = false
                }

                state = newState
            }
        })
    }
}
