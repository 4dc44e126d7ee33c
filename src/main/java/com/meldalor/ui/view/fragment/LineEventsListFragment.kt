/*
 * Shows a filtered list of line events inside a stateful recycler container. Instances come from
 * byDisciplines or byTournaments, which pack a source, line type, filter and optional id list into
 * the fragment arguments; the lazy properties read those arguments back and cache them on first
 * access. setupUi wires the container's success, empty and retry callbacks and configures the
 * recycler around the injected adapter. setupObservers feeds view-model results into the container
 * and routes adapter events to the view model or its parent, while onShow and onHide forward
 * visibility to the container.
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
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.LineEventsAdapter
import com.meldalor.ui.view.adapter.decor.LineEventsDividerDecoration
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ILineEventsListViewModel
import kotlin.UninitializedPropertyAccessException
import javax.inject.Inject

class LineEventsListFragment: BaseFragment<ILineEventsListViewModel>(), INavigatorView.Child, IHideableView {
    companion object {
        /**
         * The source is stored by ordinal, so reordering these constants changes how already
         * stored arguments would be read.
         */
        enum class Source {
            DISCIPLINES, TOURNAMENTS
        }

        private const val EXTRA_SOURCE = "Source"
        private const val EXTRA_LINE_TYPE = "LineType"
        private const val EXTRA_FILTER = "Filter"
        private const val EXTRA_IDS = "Ids"

        /**
         * Ids are copied into an ArrayList because the bundle needs a Serializable value; a null
         * collection is stored as null, so ids later reads as null.
         */
        internal fun byDisciplines(lineType: LineType, filterData: LineFilterFactory.Data, disciplineIds: Collection<Int>?): LineEventsListFragment {
            return LineEventsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SOURCE, Source.DISCIPLINES.ordinal)
                    putSerializable(EXTRA_LINE_TYPE, lineType)
                    putSerializable(EXTRA_FILTER, filterData)
                    putSerializable(EXTRA_IDS, disciplineIds?.let { ArrayList(it) })
                }
            }
        }

        internal fun byTournaments(lineType: LineType, filterData: LineFilterFactory.Data, tournamentIds: Collection<Int>?): LineEventsListFragment {
            return LineEventsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SOURCE, Source.TOURNAMENTS.ordinal)
                    putSerializable(EXTRA_LINE_TYPE, lineType)
                    putSerializable(EXTRA_FILTER, filterData)
                    putSerializable(EXTRA_IDS, tournamentIds?.let { ArrayList(it) })
                }
            }
        }
    }

    /**
     * Needed by setupUi and setupObservers, so it must be injected before either runs.
     */
    @Inject protected lateinit var adapter: LineEventsAdapter

    /**
     * Stays null until setupUi runs; the other methods reach it through safe calls, so they do
     * nothing before then.
     */
    protected var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineEventVO>>>? = null

    /**
     * Throws UninitializedPropertyAccessException if arguments are absent or the entry is not a
     * LineType; a successful read is cached.
     */
    val lineType: LineType by lazy {
        arguments?.getSerializable(EXTRA_LINE_TYPE) as? LineType ?:
                throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }

    val filter: LineFilterFactory.Data by lazy {
        arguments?.getSerializable(EXTRA_FILTER) as? LineFilterFactory.Data ?:
                throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }

    /**
     * Yields null both when no ids were passed and when the entry has another type, without
     * throwing.
     */
    val ids: List<Int>? by lazy {
        arguments?.getSerializable(EXTRA_IDS) as? List<out Int>
    }

    /**
     * Resolved on each access: throws NullPointerException with no base activity and
     * ClassCastException if the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
            get() {
                val activity = baseActivity ?:
                        throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
                return activity as? INavigatorView ?:
                        throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
            }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing a null root means the layout's root layout_ attributes are not applied against
        // the container.
        return inflater.inflate(R.layout.f_line_events, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        rcvContainer = view.findViewById<RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineEventVO>>>>(R.id.a_search_results)
                .apply {
                    // Both the new list and its diffResult go to the adapter together, so the diff
                    // has to match the data it came with.
                    onSuccess = {
                        adapter.update(it.data, it.diffResult)
                    }

                    // The container treats a successful result with an empty list as the empty
                    // state.
                    empty = { it.data.isEmpty() }

                    // Retrying reloads through the parent view model rather than this list's own
                    // view model.
                    onRetry = { viewModel.parent.loadEvents() }

                    // Predictive item animations are turned off for this list
                    recyclerView.layoutManager = object: LinearLayoutManager(activity) {
                        override fun supportsPredictiveItemAnimations() = false
                    }
                    recyclerView.itemAnimator = DefaultItemAnimator().apply {
                        // With change animations off, rows updated in place are rebound without a
                        // cross-fade.
                        supportsChangeAnimations = false
                    }
                    recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))
                    recyclerView.addItemDecoration(LineEventsDividerDecoration(baseActivity))
                    recyclerView.adapter = adapter
                }
    }

    override fun setupObservers() {
        // Results that arrive while rcvContainer is null are dropped by the safe call.
        viewModel.data.reactOnUi { rcvContainer?.setResource(it) }

        // Opening an event and showing a quote go to the parent view model; only toggling stays
        // with this list's view model.
        adapter.events.react({
            when (it) {
                is LineEventsAdapter.UIEvent.EventClicked -> viewModel.parent.proceed(it.event, it.subEvent)
                is LineEventsAdapter.UIEvent.QuoteClicked -> viewModel.parent.showQuote(it.event, it.quote)
                is LineEventsAdapter.UIEvent.EventToggled -> viewModel.toggleEvent(it.event)
            }
        })
    }

    /**
     * Visibility changes are passed straight to the container.
     */
    override fun onShow() {
        rcvContainer?.onShow()
    }

    override fun onHide() {
        rcvContainer?.onHide()
    }
}
