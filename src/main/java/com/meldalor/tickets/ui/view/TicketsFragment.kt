/*
 * An abstract ticket-list screen. createUi inflates the layout, configures the recycler view and
 * its two decorations, and lets the subclass set up the new-request button. setupUi then observes
 * the view model's items, rebuilding every row on each emission. onResume requests data with false
 * each time the screen returns, while the retry row requests it with true. Subclasses supply only
 * the ticket type and the button setup.
 */
package com.meldalor.tickets.ui.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.data.TicketPayload
import com.meldalor.tickets.ui.holder.TicketEpoxyModel
import com.meldalor.tickets.ui.holder.TicketEpoxyModel_
import com.meldalor.tickets.ui.holder.TicketVO
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel
import com.google.android.material.button.MaterialButton

abstract class TicketsFragment : BaseFragment<ITicketsViewModel>() {

    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var newRequestButton: MaterialButton

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_requests, container, false).apply {
            recyclerView = findViewById(R.id.recycler_view)
            val layoutManager = object : LinearLayoutManager(requireContext()) {

                // Turning predictive item animations off means the layout manager asks for no
                // extra pre-layout pass to animate items appearing or disappearing.
                override fun supportsPredictiveItemAnimations() = false
            }
            with(recyclerView) {
                // This promises that adapter content changes never change the recycler view's own
                // size, which holds only while the layout gives it a fixed size.
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                addItemDecoration(object : InsetItemDecoration() {

                    override fun inset(
                        viewHolder: RecyclerView.ViewHolder,
                        rect: Rect,
                        firstItem: Boolean,
                        lastItem: Boolean,
                        adapterPosition: Int,
                    ) {
                        // The as? cast yields null for holders that are not EpoxyViewHolder, so
                        // the check is false and rect stays untouched. Only the problem-state row
                        // gets a 48 dp top inset; every other row keeps zero.
                        if ((viewHolder as? EpoxyViewHolder)?.model is ProblemStateEpoxyModel) {
                            rect.top = requireContext().dip(48)
                        }
                    }
                })
                // TicketEpoxyModel's class is passed to the provider, along with the value 4 and
                // the context, and the provider is handed to the overlaying decorator below.
                val provider = SimpleFrameDrawableProvider(
                    4,
                    context = requireContext(),
                    TicketEpoxyModel::class.java
                )
                addItemDecoration(OverlayingItemDecorator(provider))
            }
            newRequestButton = findViewById(R.id.new_request)
            // This runs during inflation, before setupUi, so subclasses configure the button
            // before any items are observed.
            setupNewRequestButton(newRequestButton)
        }

    abstract fun getTicketType(): TicketType

    abstract fun setupNewRequestButton(button: MaterialButton)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties the observation to the view, so it stops when the
        // view is destroyed even if the fragment survives.
        viewModel.items.observe(viewLifecycleOwner, Observer(::updateItems))
    }

    /**
     * Every emission rebuilds the full model list from items, and rows follow list order. The
     * loading and problem rows use fixed string ids, so each counts as a single row across
     * rebuilds. Dividers and tickets keep their own ids.
     */
    private fun updateItems(items: List<IViewObject>) = recyclerView.withModels {
        items.forEach {
            when (it) {
                is LoadingVO -> LoadingEpoxyModel_().id("LoadingVO").addTo(this)
                is ProblemStateVO -> ProblemStateEpoxyModel_()
                    .id("ProblemStateVO")
                    .viewObject(it)
                    .onRetryCallback(::onRetryClickListener)
                    .addTo(this)
                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(this)
                is TicketVO -> TicketEpoxyModel_()
                    .id(it.id)
                    .viewObject(it)
                    .onClickListener(::onTicketClickListener)
                    .addTo(this)
            }
        }
    }

    /**
     * Retry passes true, whereas onResume passes false.
     */
    internal fun onRetryClickListener() {
        viewModel.fetchData(true)
    }

    internal fun onTicketClickListener(ticket: TicketVO) {
        // Only the ticket's id is carried to the next screen.
        router.openScreen(TicketPayload(ticket.id))
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData(false)
    }
}
