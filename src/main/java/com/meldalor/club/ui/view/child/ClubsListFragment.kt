/*
 * Shows a list of clubs and related status rows in an Epoxy recycler, fed by the view model's
 * clubItems. createUi inflates the layout and configures the recycler. setupUi then subscribes to
 * clubItems. Each emitted list goes through updateItems, which rebuilds every row model from the
 * view objects. updateItems relies on recycler having been assigned in createUi first.
 */
package com.meldalor.club.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.club.ui.holder.ClubEpoxyModel_
import com.meldalor.club.ui.holder.ClubVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptySearchVO
import com.meldalor.core.ui.holder.EmptySearchWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.club.ui.viewmodel.child.IClubsListViewModel

class ClubsListFragment : BaseFragment<IClubsListViewModel>() {

    /**
     * Assigned in createUi; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recycler: EpoxyRecyclerView

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_clubs_list, container, false)
        recycler = rootView.findViewById(R.id.recycler)
        // Returning false turns off predictive item animations, so no extra pre-layout pass is
        // made to animate rows appearing from off screen.
        val layout = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        // Tells the recycler that adapter changes never change its own size, letting it skip
        // relayout of itself on updates.
        recycler.setHasFixedSize(true)
        recycler.layoutManager = layout
        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so emissions stop once the view is destroyed and never reach
        // a stale recycler.
        viewModel.clubItems.observe(viewLifecycleOwner, Observer { updateItems(it) })
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each call replaces the whole model list; Epoxy diffs by id, so ids must stay stable per
        // item. Objects of any type not matched below add no row.
        recycler.withModels {
            for (item in items) {
                when (item) {
                    is ClubVO -> ClubEpoxyModel_()
                        .id(item.club.id)
                        .viewObject(item)
                        .onClickListener(viewModel::onClubClicked)
                        .addTo(this)

                    is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)

                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .addTo(this)

                    is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("ProblemStateVO")
                        .viewObject(item)
                        .onRetryCallback(viewModel::openMyLocation)
                        .addTo(this)

                    is EmptySearchVO -> EmptySearchWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(this)
                }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets its data only through its view model.
         */
        fun instantiate(): ClubsListFragment {
            return ClubsListFragment()
        }
    }
}
