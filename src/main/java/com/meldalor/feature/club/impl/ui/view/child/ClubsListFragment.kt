/*
 * Renders a club list whose rows come from the view model's clubItems LiveData, turning each view
 * object into the matching Epoxy model. createUi inflates the layout and configures the recycler.
 * setupUi builds the footer delegate and then subscribes to clubItems. Each emission rebuilds the
 * whole model set through updateItems. The recycler must be set before updateItems runs, and the
 * delegate must be set before any FooterVO is rendered, because its click handlers are bound from
 * it.
 */
package com.meldalor.feature.club.impl.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.ui.viewholder.EmptySearchVO
import com.meldalor.core.ui.viewholder.EmptySearchWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.club.commons.ui.vo.ClubVO
import com.meldalor.feature.club.impl.R
import com.meldalor.feature.club.impl.ui.holder.ClubEpoxyModel_
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsListViewModel
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import javax.inject.Inject
import javax.inject.Named

class ClubsListFragment : BaseFragment<IClubsListViewModel>() {

    companion object {
        fun instantiate(): ClubsListFragment {
            return ClubsListFragment()
        }
    }


    /**
     * Assigned in createUi; updateItems reads it on every emission, so it must be set before
     * clubItems delivers data.
     */
    private lateinit var recycler: EpoxyRecyclerView

    /**
     * Bound method references to this delegate are taken while FooterWidget_ models are built, so
     * it must be initialised before the first FooterVO arrives.
     */
    private lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * The qualifier selects the scopes provider bound under this name; it is only handed on to the
     * footer delegate.
     */
    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    @Inject
    lateinit var intentHandler: IIntentHandler

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = R.layout.f_clubs_list
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        return inflater.inflate(layoutId, container, false).apply {
            recycler = findViewById(R.id.recycler)
        }.apply {
            recycler.apply {
                // Lets RecyclerView skip relayout of itself when only item contents change.
                setHasFixedSize(true)
                // Predictive item animations are turned off for this list
                layoutManager = object : LinearLayoutManager(requireContext()) {
                    override fun supportsPredictiveItemAnimations() = false
                }
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // with(viewModel) makes router and role resolve against the view model, which is also
        // passed as the first argument.
        footerViewDelegate = with(viewModel) {
            FooterViewDelegate(this, null, router, rxScopeProvider, intentHandler, requireContext(), role, viewLifecycleOwner)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // recycler of a dead view is never touched.
        viewModel.clubItems.observe(viewLifecycleOwner) {
            updateItems(it)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each call replaces the full model list and Epoxy diffs it by id; items of any type not
        // matched below produce no row.
        recycler.withModels {
            items.forEach { item ->
                when (item) {
                    is ClubVO -> {
                        // Using the club's id keeps a row stable across rebuilds, so Epoxy updates
                        // it instead of recreating it.
                        ClubEpoxyModel_()
                            .id(item.club.id)
                            .viewObject(item)
                            .onClickListener(viewModel::onClubClicked)
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .addTo(this)
                    }
                    is LoadingVO -> {
                        // The constant id means at most one loading row can be told apart; two
                        // LoadingVO items would share an id.
                        LoadingEpoxyModel_()
                            .id("LoadingVO")
                            .viewObject(item)
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        // Retry calls viewModel.openMyLocation(); like the loading row, this row
                        // uses a fixed id.
                        ProblemStateWidget_()
                            .id("ProblemStateVO")
                            .acceptState(item)
                            .onRetryCallback { viewModel.openMyLocation() }
                            .addTo(this)
                    }
                    is EmptySearchVO -> {
                        EmptySearchWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .addTo(this)
                    }
                    is FooterVO -> {
                        // Phone and email buttons share one delegate handler.
                        FooterWidget_()
                            .id(item.id)
                            .viewObject(item)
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
}
