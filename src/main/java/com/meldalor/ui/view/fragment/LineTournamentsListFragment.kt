/*
 * Shows the line tournaments for one line type and filter in a RecyclerView held by a stateful
 * container. byDisciplines packs the line type, filter and discipline list into the fragment
 * arguments, and the lazy properties read them back. setupUi wires the container callbacks,
 * layout, animator, decorations and adapter, then stores the container. setupObservers pushes
 * view-model data into that stored container and sends adapter events to the parent view model.
 * onShow and onHide forward to the same container, so they do nothing until setupUi has stored it.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.LineTournamentsAdapter
import com.meldalor.ui.view.adapter.decor.HorizontalDividerDecoration
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ILineTournamentsListViewModel
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel

import java.io.Serializable

import javax.inject.Inject

class LineTournamentsListFragment : BaseFragment<ILineTournamentsListViewModel>(), INavigatorView.Child, IHideableView {

    companion object {

        private const val ARG_DISCIPLINES_BASICS = "disciplineBasics"

        internal fun byDisciplines(
                lineType: LineType,
                filterData: LineFilterFactory.Data,
                disciplineIds: Collection<DisciplineBasicsDTO>?
        ): LineTournamentsListFragment = LineTournamentsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("LineType", lineType)
                // The cast needs the filter data to be Serializable at runtime, or it throws
                // ClassCastException.
                putSerializable("Filter", filterData as Serializable?)
                // Copied into an ArrayList because putSerializable needs a Serializable value and
                // the Collection interface is not one.
                putSerializable(ARG_DISCIPLINES_BASICS, ArrayList(disciplineIds))
            }
        }
    }

    //region Fields

    @Inject protected lateinit var adapter: LineTournamentsAdapter

    protected var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineTournamentVO>>>? = null

    //endregion

    //region Properties

    val lineType: LineType by lazy {
        // Read once, on first access; a missing or wrong-typed argument throws rather than giving
        // null.
        arguments?.getSerializable("LineType") as? LineType ?: throw UninitializedPropertyAccessException("${LineType::class.java.canonicalName} missing")
    }

    val filter: LineFilterFactory.Data by lazy {
        arguments?.getSerializable("Filter") as? LineFilterFactory.Data ?: throw UninitializedPropertyAccessException("${LineFilterFactory.Data::class.java.canonicalName} missing")
    }

    override val navigatorView: INavigatorView
        get() {
            // Throws NullPointerException while there is no base activity, and ClassCastException
            // when the host activity does not implement INavigatorView.
            val activity = baseActivity ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    //endregion

    //region Life cycle

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.f_line_tournaments, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) = with(view) {
        val container = findViewById<RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineTournamentVO>>>>(R.id.a_search_results)

        container.onSuccess = {
            adapter.update(it.data, it.diffResult)
        }
        // A successful load with zero items is shown as the empty state rather than as an empty
        // list.
        container.empty = {
            it.data.isEmpty()
        }
        // Retry reloads through the parent view model, not this fragment's own one.
        container.onRetry = {
            viewModel.parent.loadTournaments()
        }

        container.recyclerView.layoutManager = object : LinearLayoutManager(activity) {

            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // With change animations off, items that the diff updates in place are redrawn without a
        // cross-fade.
        container.recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        container.recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))
        container.recyclerView.addItemDecoration(HorizontalDividerDecoration(baseActivity, R.drawable.divider_line_tournaments))
        container.recyclerView.adapter = adapter

        rcvContainer = container
    }

    override fun setupObservers() {
        // Resources that arrive while rcvContainer is still null are dropped by the safe call.
        viewModel.data.reactOnUi { rcvContainer?.setResource(it) }
        adapter.events.react {
            // A click casts the parent to ILineTournamentsPagerViewModel, throwing if it is
            // another type, and proceeds with a one-item list and this fragment's filter. A
            // selection toggle only needs the base parent contract.
            when (it) {
                is LineTournamentsAdapter.UIEvent.TournamentClicked -> (viewModel.parent as ILineTournamentsPagerViewModel).proceed(listOf(it.tournament), filter)
                is LineTournamentsAdapter.UIEvent.TournamentSelectionToggled -> viewModel.parent.toggleSelection(it.tournament)
            }
        }
    }

    //endregion

    //region HideableView

    override fun onShow() {
        rcvContainer?.onShow()
    }

    override fun onHide() {
        rcvContainer?.onHide()
    }

    //endregion
}
