/*
 * Shows sports events as swipeable tabs, one per filter, and reloads them on a timer. Each tab
 * holds a list fragment built from the same line type and id list, with a different filter: three
 * for live events, or a range of hour limits for upcoming ones. The fragment reads its settings
 * from its arguments. It sends every navigation request to the host activity, which must implement
 * the navigator and snackbar contracts. When the view model delivers fresh data, an update timer
 * starts; its progress fills a 2dp bar across the top, and when it completes the events load
 * again.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IntDef
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.ISnackbarContainerView
import com.meldalor.ui.view.custom.helper.TimerIndicatorHandle
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.view.custom.view.TimerIndicator
import com.meldalor.ui.viewmodel.contract.ILineBasePagerViewModel
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel

import io.reactivex.disposables.Disposable

import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import com.meldalor.utils.argOrNull
import com.meldalor.utils.timerIndicator
import com.meldalor.utils.argOrThrow

class LineEventsPagerFragment : BaseParentFragment<ILineEventsPagerViewModel>(),
        INavigatorView.Child, ISnackbarContainerView.Child {

    companion object {
        private const val ARG_SOURCE = "Source"
        private const val ARG_ITEM_IDS = "Ids"
        private const val ARG_LINE_TYPE = "LineType"
        private const val ARG_FILTER_DATA = "Filter"

        private const val SOURCE_DISCIPLINES = 0
        private const val SOURCE_TOURNAMENTS = 1

        /**
         * Builds a pager whose tabs list events for the given disciplines; the filter data, when
         * set, picks the tab shown on first creation.
         */
        fun byDisciplines(
                lineType: LineType, disciplineIds: Collection<Int>?, defaultFilterData: LineFilterFactory.Data? = null)
                : LineEventsPagerFragment = LineEventsPagerFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_SOURCE, SOURCE_DISCIPLINES)
                putSerializable(ARG_LINE_TYPE, lineType)
                putSerializable(ARG_ITEM_IDS, ArrayList(disciplineIds))
                putSerializable(ARG_FILTER_DATA, defaultFilterData)
            }
        }

        /**
         * Same as byDisciplines, but the ids are read as tournament ids, so each child list is
         * built by tournaments.
         */
        fun byTournaments(
                lineType: LineType, tournamentIds: Collection<Int>?, defaultFilterData: LineFilterFactory.Data? = null)
                : LineEventsPagerFragment = LineEventsPagerFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_SOURCE, SOURCE_TOURNAMENTS)
                putSerializable(ARG_LINE_TYPE, lineType)
                putSerializable(ARG_ITEM_IDS, ArrayList(tournamentIds))
                putSerializable(ARG_FILTER_DATA, defaultFilterData)
            }
        }

        /**
         * Restricts source values to the two constants above, which instantiateChild uses to
         * choose how child lists are built.
         */
        @IntDef(SOURCE_DISCIPLINES, SOURCE_TOURNAMENTS)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Source
    }

    @Inject
    protected lateinit var filterFactory: LineFilterFactory
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Read lazily from the arguments; argOrThrow is used here, so a fragment built without
     * ARG_SOURCE fails when this is first read.
     */
    @Source
    val source: Int by argOrThrow(ARG_SOURCE)
    /**
     * May be null; it is passed unchanged to each child list.
     */
    val ids: List<Int>? by argOrNull(ARG_ITEM_IDS)
    val lineType: LineType by argOrThrow(ARG_LINE_TYPE)
    private val defaultFilterData: LineFilterFactory.Data? by argOrNull(ARG_FILTER_DATA)

    private val pagerAdapter by lazy { LinePagerAdapter() }

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    /**
     * Set when the options menu is built, so it stays null until then; the betChangeSettings
     * observer updates it through a null-safe call.
     */
    internal var betSettingsView: BetSettingsView? = null

    /**
     * Assigned only in wrapUI, so wrapUI must run before setupUi or scheduleUpdate read it.
     */
    internal lateinit var timerIndicator: TimerIndicator

    /**
     * Holds the running update-timer subscription, so a new schedule can cancel the old one.
     */
    private var updateScheduleDisposable: Disposable? = null

    /**
     * Resolved on every access rather than cached. It throws a NullPointerException when there is
     * no activity, and a ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    /**
     * Uses the same checks as navigatorView, but against ISnackbarContainerView.
     */
    override val snackbarContainerView: ISnackbarContainerView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"${ISnackbarContainerView::class.java.canonicalName} expected but was \"null\"")
            return activity as? ISnackbarContainerView
                    ?: throw ClassCastException("${ISnackbarContainerView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    override fun toolbarParams(): ToolbarParams? = ToolbarParams(getString(R.string.section_events), menuId = R.menu.m_line)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, because wrapUI places the returned view inside its own frame.
        val layout = inflater.inflate(R.layout.f_line, null) as ViewGroup
        viewPager = layout.findViewById(R.id.f_line_pager)
        tabLayout = layout.findViewById(R.id.f_line_tab_layout)
        return layout
    }

    @CallSuper
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Highlights the live or upcoming navigator entry to match this pager's line type.
        navigatorView.item = NavigatorItemVO(if (lineType == LineType.LIVE) {
            INavigatorView.Item.LIVE
        } else {
            INavigatorView.Item.UPCOMING
        })

        TimerIndicatorHandle(timerIndicator).registerTimerIndicatorFragment(this)

        viewPager?.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(LinePageChangeListener())
            tabLayout?.setupWithViewPager(this)
            // The default filter applies only on first creation; after a restore, the pager keeps
            // the tab it restored.
            if (savedInstanceState == null) {
                defaultFilterData?.let { currentFilterData = it }
            }
        }

        // Starts the first load; later loads come from the update timer in scheduleUpdate.
        viewModel.loadEvents()
    }

    @CallSuper
    override fun setupObservers() {
        viewModel.betPlacementRelay.withLatestFrom(viewModel.couponItems, LineEventsPagerFragmentSetupObserversClosure).reactOnUi(
                LineEventsPagerFragmentSetupObserversClosure2(this))
        // distinctUntilChanged drops an event that equals the one just before it, so a repeated
        // emission does not open the quote screen twice.
        viewModel.events.distinctUntilChanged().reactOnUi {
            when (it) {
                is ILineBasePagerViewModel.LineEvent.NavigateToEvent -> {
                    // The third argument records where the quote screen was opened from: line
                    // matches for upcoming, live matches for live.
                    navigatorView.showQuote(lineType, it.event, it.quote, when (lineType) {
                        LineType.UPCOMING -> SingleBetFragment.Companion.From.LINE_MATCHES
                        LineType.LIVE -> SingleBetFragment.Companion.From.LIVE_MATCHES
                    })
                }
                else -> {}
            }
        }
        viewModel.authorizationEvents.distinctUntilChanged().reactOnUi {
            navigatorView.showSignInForm()
        }
        viewModel.data.reactOnUi {
            // Only a successful result from the ACTIVE source restarts the update timer, so
            // results from any other source do not reset the countdown.
            if (it is Resource.Success<*> && it.source == Resource.Source.ACTIVE) {
                scheduleUpdate()
            }
        }
        viewModel.betChangeSettings.observable.reactOnUi {
            betSettingsView?.settings = it
        }
        // The 300 ms debounce passes on only the last navigation event after a 300 ms pause. A
        // burst of taps therefore triggers one navigation.
        viewModel.navigation.debounce(300, TimeUnit.MILLISECONDS).reactOnUi({
            when (it) {
                is ILineBasePagerViewModel.NavigationEvent.OnEventsByDisciplines -> {
                    navigatorView.showLineEventsForDisciplines(
                            lineType,
                            it.lineEventDisciplineVOs.map { it.discipline.id },
                            it.defaultFilterData)
                }
                is ILineBasePagerViewModel.NavigationEvent.OnEventsByTournaments -> {
                    navigatorView.showLineEventsForTournaments(
                            lineType,
                            it.lineEventTournamentVOs.map { it.tournament.id },
                            it.defaultFilterData)
                }
                is ILineBasePagerViewModel.NavigationEvent.OnTournamentsByDisciplines -> {
                    navigatorView.showLineTournaments(
                            lineType,
                            it.lineEventDisciplineVOs.map { DisciplineBasicsDTO.fromDTO(it.discipline) },
                            it.defaultFilterData)
                }
                is ILineBasePagerViewModel.NavigationEvent.OnEvent -> {
                    navigatorView.showEvent(lineType, it.lineEventVO.event, it.lineSubeventVO?.event)
                }
                is ILineBasePagerViewModel.NavigationEvent.OnQuote -> {
                    // The view model handles quote navigation. The event and quote are then kept
                    // in fields on this fragment.
                    viewModel.performQuoteNavigation(it.lineEventVO.event, it.quote)
                    event = it.lineEventVO.event
                    quote = it.quote
                }
                is ILineBasePagerViewModel.NavigationEvent.OnCart -> {
                    navigatorView.showCart()
                }
            }
        })
    }

    @JvmField
    var betErrorDialog: BetErrorFragment? = null
    @JvmField
    var progressDialog: BetProgressDialogFragment? = null

    @JvmField
    var event: Event? = null
    internal var quote: Quote? = null

    override fun wrapUI(view: View, toolbarParams: ToolbarParams?, wrapToolbar: ((Toolbar) -> Unit)?): View {
        // Wraps the parent's wrapped view in a frame layout and lays a 2dp timer bar over its top
        // edge across the full width.
        return view.context.frameLayout {
            addView(super@LineEventsPagerFragment.wrapUI(view, toolbarParams, wrapToolbar))
            timerIndicator = timerIndicator {}.lparams {
                height = dip(2)
                width = matchParent
                gravity = top
            }
        }
    }

    /**
     * Returns true for the two items handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_bet_settings -> {
            navigatorView.showBetSettings()
            true
        }

        R.id.m_line_search -> {
            navigatorView.showSearch()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The bet settings item uses a custom action view. The cast assumes the m_line menu
        // declares it as a BetSettingsView.
        with(menu.findItem(R.id.m_bet_settings)) {
            actionView.setOnClickListener(LineEventsPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(this@with, this@LineEventsPagerFragment))
            (actionView as BetSettingsView).apply {
                // Clears only the horizontal padding and keeps the top and bottom padding.
                setPadding(0, paddingTop, 0, paddingBottom)
                currencyFormatter = this@LineEventsPagerFragment.currencyFormatter
                // Starts from the current settings; later changes arrive through the
                // betChangeSettings observer set up in setupObservers.
                settings = viewModel.betChangeSettings.get()
                // Keeps a reference so the settings observer can update this view.
                betSettingsView = this
            }
        }

    }

    /**
     * Sends the selected filter back through the backstack, so the receiving fragment can select
     * the same tab.
     */
    override fun composeBackstackMessage() = Bundle().apply {
        putSerializable(ARG_FILTER_DATA, currentFilterData)
    }

    /**
     * Ignores a bundle whose filter entry is missing or of another type, and keeps the current
     * tab.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        (bundle.getSerializable(ARG_FILTER_DATA) as? LineFilterFactory.Data)?.let {
            currentFilterData = it
        }
    }

    /**
     * Maps the pager's current tab to its filter data and back. Reading before the pager exists
     * returns the first filter. Writing finds the tab with indexOf, so the value must equal an
     * entry of filtersData, and the tab switches without animation.
     */
    private var currentFilterData: LineFilterFactory.Data
        get() = pagerAdapter.filtersData[viewPager?.currentItem ?: 0]
        set(value) {
            viewPager?.setCurrentItem(pagerAdapter.filtersData.indexOf(value), false)
        }

    private fun scheduleUpdate() {
        // Disposes any previous timer first, so each new successful load restarts the countdown
        // instead of adding a second one.
        updateScheduleDisposable?.dispose()
        // Each tick moves the indicator. On completion the events load again; a successful ACTIVE
        // result then calls this method, which keeps the cycle going.
        updateScheduleDisposable = viewModel.updateTimer.reactOnUi({
            timerIndicator.progress = it.percent
        }, onComplete = {
            viewModel.loadEvents()
        })
    }

    /**
     * Provides one child list per filter. filtersData sets both the number of tabs and their
     * order.
     */
    private inner class LinePagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * Live filters are keyed by a string: null for no filter, then video and match center.
         * Upcoming filters hold hour limits; Int.MAX_VALUE means no limit, so the tabs range from
         * 48 down to 1.
         */
        val filtersData: Array<LineFilterFactory.Data> = if (lineType == LineType.LIVE) {
            arrayOf(
                    LineFilterFactory.Data.Live(R.string.live_filter_none, null),
                    LineFilterFactory.Data.Live(R.string.live_filter_video, "video"),
                    LineFilterFactory.Data.Live(R.string.live_filter_match_center, "matchCenter")
            )
        } else {
            arrayOf(
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_none, Int.MAX_VALUE),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2D, 48),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1D, 24),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_12H, 12),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_6H, 6),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_4H, 4),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2H, 2),
                    LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1H, 1)
            )
        }
        /**
         * Caches the child for each position, so the page listener gets the same instance the
         * pager shows.
         */
        private val fragments = WeakHashMap<Int, LineEventsListFragment>()

        override fun getCount(): Int = filtersData.size

        /**
         * Returns the cached child when one exists; otherwise it builds one from the filter at
         * that position and stores it.
         */
        override fun getItem(position: Int): LineEventsListFragment {
            return fragments[position] ?: instantiateChild(filtersData[position]).apply { fragments[position] = this }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager may return a restored child instead of calling getItem, so the cache
            // records whichever instance is actually attached.
            return super.instantiateItem(container, position).also {
                (it as? LineEventsListFragment)?.let { child -> fragments[position] = child }
            }
        }

        /**
         * Tab titles come from the string resource of each filter.
         */
        override fun getPageTitle(position: Int): String {
            return resources.getString(filtersData[position].nameResId)
        }
    }

    /**
     * Every child gets the same line type and ids; only the filter differs. Any source value other
     * than the two constants throws.
     */
    fun instantiateChild(filterData: LineFilterFactory.Data): LineEventsListFragment = when (source) {
        SOURCE_DISCIPLINES -> LineEventsListFragment.byDisciplines(lineType, filterData, ids)
        SOURCE_TOURNAMENTS -> LineEventsListFragment.byTournaments(lineType, filterData, ids)
        else -> throw IllegalStateException("Unknown source: $source")
    }

    /**
     * Tells children when they become visible or hidden as the user switches tabs.
     */
    private inner class LinePageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Starts at 0, the pager's first page, and is updated after every selection.
         */
        private var currentPosition: Int = 0

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Hides the page that was showing, then shows the new one. For example, moving from tab 0
         * to tab 2 calls onHide on child 0 and onShow on child 2.
         */
        override fun onPageSelected(position: Int) {
            pagerAdapter.getItem(currentPosition).onHide()
            pagerAdapter.getItem(position).onShow()
            currentPosition = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
}
