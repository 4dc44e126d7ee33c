/*
 * Shows a tabbed pager of discipline lists for one line type, with one child list fragment per
 * filter in a fixed table picked by that type. setupUi connects the adapter, the tab strip and a
 * page listener, applies any default filter on first creation, then asks the view model to load.
 * View-model streams drive a reload countdown, the multipick bar, bet placement and navigation
 * through the host activity, which must implement INavigatorView and ISnackbarContainerView.
 * setupUi reads timerIndicator, which only wrapUI assigns, so wrapUI has to run first. The
 * selected filter is written to and read back from backstack bundles.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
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
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.ISnackbarContainerView
import com.meldalor.ui.view.custom.helper.TimerIndicatorHandle
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.view.custom.view.MultipickBar
import com.meldalor.ui.view.custom.view.TimerIndicator
import com.meldalor.ui.viewmodel.contract.ILineBasePagerViewModel
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel

import io.reactivex.disposables.Disposable

import java.util.WeakHashMap

import javax.inject.Inject

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.dip

class LineDisciplinesPagerFragment : BaseParentFragment<ILineDisciplinesPagerViewModel>(),
        INavigatorView.Child, ISnackbarContainerView.Child {

    companion object {

        /**
         * Argument key for the line type passed to instantiate.
         */
        private const val LINE_TYPE = "LineType"
        /**
         * Argument key for the default filter, reused as the key in backstack message bundles.
         */
        private const val FILTER = "Filter"

        /**
         * Puts both values into the argument bundle; a null filter is stored as null, and setupUi
         * then keeps the pager on its first page.
         */
        fun instantiate(
                lineType: LineType,
                defaultFilterData: LineFilterFactory.Data? = null
        ): LineDisciplinesPagerFragment {

            val f = LineDisciplinesPagerFragment()
            val args = Bundle()
            args.putSerializable(LINE_TYPE, lineType)
            args.putSerializable(FILTER, defaultFilterData)
            f.arguments = args
            return f
        }
    }

    /**
     * LIVE gets an empty title, while every other line type uses the upcoming-events string.
     */
    override fun toolbarParams(): ToolbarParams? = ToolbarParams(
            title = if (lineType == LineType.LIVE) "" else getString(R.string.section_events_upcoming),
            menuId = R.menu.m_line
    )

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Resolved lazily once on first access; the adapter's filter table and every navigation call
     * depend on it.
     */
    val lineType: LineType by lazy(LineDisciplinesPagerFragmentSpecialInlinedArgOrThrowClosure(this, LINE_TYPE, null))
    private val defaultFilterData: LineFilterFactory.Data? by lazy(LineDisciplinesPagerFragmentSpecialInlinedArgOrNullClosure(this, FILTER))

    /**
     * Built on first use, so currentFilterData and setupUi share the same adapter instance.
     */
    private val pagerAdapter by lazy { LinePagerAdapter() }

    private val multipickBar: MultipickBar by lazy(LineDisciplinesPagerFragmentMultipickBarClosure2(this))

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var timerIndicator: TimerIndicator
    /**
     * Stays null until onCreateOptionsMenu runs, so settings emitted before the menu exists are
     * skipped here and applied from the view model's current value when the menu is built.
     */
    private var betSettingsView: BetSettingsView? = null

    var event: Event? = null
    var quote: Quote? = null

    internal var progressDialog: BetProgressDialogFragment? = null
    internal var betErrorDialog: BetErrorFragment? = null

    // region Lifecycle & binding

    override val navigatorView: INavigatorView get() {
        val host = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return host as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${host.javaClass.canonicalName}")
    }

    /**
     * Same checks as navigatorView, against ISnackbarContainerView.
     */
    override val snackbarContainerView: ISnackbarContainerView get() {
        val host = baseActivity
                ?: throw NullPointerException("\"${ISnackbarContainerView::class.java.canonicalName} expected but was \"null\"")
        return host as? ISnackbarContainerView
                ?: throw ClassCastException("${ISnackbarContainerView::class.java.canonicalName} expected but was ${host.javaClass.canonicalName}")
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = R.layout.f_line
        // Inflated with no parent, so the fragment's container plays no part in the layout params
        // at this point.
        val rootView = inflater.inflate(layoutRes, null) as ViewGroup

        with(rootView) {
            viewPager = findViewById(R.id.f_line_pager)
            tabLayout = findViewById(R.id.f_line_tab_layout)
        }
        return rootView
    }


    @CallSuper
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Marks LIVE or UPCOMING as the active navigator item to match this pager's line type.
        navigatorView.item = NavigatorItemVO(if (lineType == LineType.LIVE) INavigatorView.Item.LIVE else INavigatorView.Item.UPCOMING)

        // timerIndicator is lateinit and only assigned in wrapUI, so this line throws if wrapUI
        // has not run yet.
        TimerIndicatorHandle(timerIndicator).registerTimerIndicatorFragment(this@LineDisciplinesPagerFragment)
        viewPager.run {
            adapter = pagerAdapter
            addOnPageChangeListener(LinePageChangeListener())
        }
        tabLayout.run {
            setupWithViewPager(viewPager)
        }

        // The default filter is applied only on fresh creation, so a restored pager keeps the page
        // it had before.
        if (savedInstanceState == null) {
            defaultFilterData?.let {
                currentFilterData = it
            }
        }

        viewModel.loadData()
    }

    /**
     * With three picked items the bar shows the picked-items string formatted with 3, and an empty
     * collection dismisses it.
     */
    private fun updateChoiceConfirmation(shouldShow: Boolean, items: Collection<LineDisciplineVO>) {

        if (shouldShow) {
            multipickBar.run {
                text = getString(R.string.snackbar_items_picked, items.size)
                show(true)
            }
        } else {
            multipickBar.dismiss(true)
        }
    }

    /**
     * Holds the one running countdown subscription, so restarting the countdown cancels the
     * previous one first.
     */
    private var updateScheduleDisposable: Disposable? = null

    /**
     * Each call restarts the countdown: progress moves the top indicator, and completion calls
     * loadData, which can schedule a new countdown in turn.
     */
    private fun scheduleUpdate() {
        updateScheduleDisposable?.dispose()
        updateScheduleDisposable = viewModel.updateTimer.reactOnUi(
                onComplete = {
                    viewModel.loadData()
                },
                onNext = {
                    timerIndicator.progress = it.percent
                }
        )
    }

    @CallSuper
    override fun setupObservers() {

        // Every bet placement event is paired with the latest coupon items, and events that arrive
        // before couponItems has emitted anything are dropped.
        viewModel.betPlacementRelay
                .withLatestFrom(viewModel.couponItems, LineDisciplinesPagerFragmentSetupObserversClosure)
                .reactOnUi(LineDisciplinesPagerFragmentSetupObserversClosure2(this))

        // Consecutive equal events are suppressed; only NavigateToEvent opens a quote, always
        // tagged as coming from LIVE_TOP.
        viewModel.events
                .distinctUntilChanged()
                .reactOnUi(onNext = {
                    if (it is ILineBasePagerViewModel.LineEvent.NavigateToEvent) {
                        navigatorView.showQuote(
                                lineType,
                                it.event,
                                it.quote,
                                SingleBetFragment.Companion.From.LIVE_TOP
                        )
                    }
                })

        viewModel.authorizationEvents
                .distinctUntilChanged()
                .reactOnUi {
                    navigatorView.showSignInForm()
                }

        // Only a successful result from the ACTIVE source starts the reload countdown; other
        // results leave the timer alone.
        viewModel.disciplines.reactOnUi { resource ->
            if (resource is Resource.Success && resource.source === Resource.Source.ACTIVE) {
                scheduleUpdate()
            }
        }

        viewModel.betChangeSettings.observable.reactOnUi { setting ->
            betSettingsView?.settings = setting
        }

        viewModel.selectedItems.reactOnUi {
            updateChoiceConfirmation(it.isNotEmpty(), it)
        }

        // Each navigation event carries its own view objects, which are mapped to ids or
        // discipline basics before being passed with this pager's line type; unmatched events are
        // ignored.
        viewModel.navigation.react({ event ->
            when (event) {
                is ILineBasePagerViewModel.NavigationEvent.OnEventsByDisciplines -> {
                    navigatorView.showLineEventsForDisciplines(
                            lineType,
                            event.lineEventDisciplineVOs.map { it.discipline.id },
                            defaultFilterData = event.defaultFilterData
                    )
                }
                is ILineBasePagerViewModel.NavigationEvent.OnEventsByTournaments -> {
                    navigatorView.showLineEventsForTournaments(
                            lineType,
                            event.lineEventTournamentVOs.map { it.tournament.id },
                            defaultFilterData = event.defaultFilterData
                    )
                }
                is ILineBasePagerViewModel.NavigationEvent.OnTournamentsByDisciplines -> {
                    navigatorView.showLineTournaments(
                            lineType,
                            event.lineEventDisciplineVOs.map { DisciplineBasicsDTO.fromDTO(it.discipline) },
                            defaultFilterData = event.defaultFilterData
                    )
                }
                is ILineBasePagerViewModel.NavigationEvent.OnEvent -> {
                    navigatorView.showEvent(
                            lineType,
                            event = event.lineEventVO.event,
                            subevent = event.lineSubeventVO?.event,
                            target = event.targetDTO
                    )
                }
                is ILineBasePagerViewModel.NavigationEvent.OnCart -> navigatorView.showCart()
                else -> {}
            }

        })
    }

    /**
     * Maps the current page index to its filter entry, and the reverse through indexOf, which
     * compares by equals.
     */
    internal var currentFilterData: LineFilterFactory.Data
        get() {
            return pagerAdapter.filtersData[viewPager.currentItem]
        }
        set(value) {
            // The page switch is not animated, so restoring a filter jumps straight to its tab.
            viewPager.setCurrentItem(pagerAdapter.filtersData.indexOf(value), false)
        }

    /**
     * Wraps the base UI in a FrameLayout and overlays a 2dp TimerIndicator across the top, which
     * also assigns the lateinit timerIndicator.
     */
    override fun wrapUI(view: View, toolbarParams: ToolbarParams?, wrapToolbar: (Toolbar.() -> Unit)?): View {
        return with(view.context) {
            frameLayout {
                addView(super.wrapUI(view, toolbarParams,
                        LineDisciplinesPagerFragmentWrapUIInlinedWithLambda1(this@LineDisciplinesPagerFragment, view, toolbarParams)))

                timerIndicator = ankoView({ TimerIndicator(it) }, 0) {
                }.lparams {
                    width = matchParent
                    height = dip(2)
                    gravity = top
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The action view is cast to BetSettingsView, so the m_bet_settings menu item must use
        // that view as its action view.
        menu.findItem(R.id.m_bet_settings).apply {
            actionView.setOnClickListener(LineDisciplinesPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(this, this@LineDisciplinesPagerFragment))

            (actionView as BetSettingsView).run {
                setPadding(0, paddingTop, 0, paddingBottom)
                currencyFormatter = this@LineDisciplinesPagerFragment.currencyFormatter
                // Seeded from the view model's current value, because the settings observer could
                // only reach this view once it was stored.
                settings = viewModel.betChangeSettings.get()
                betSettingsView = this
            }

        }
    }

    /**
     * Both handled items are routed to the host navigator and report the click as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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
    }

    /**
     * Saves the selected filter so onBackstackMessageReceived can reselect the same tab.
     */
    override fun composeBackstackMessage(): Bundle {
        return Bundle().apply {
            putSerializable(FILTER, currentFilterData)
        }
    }

    /**
     * Bundles without a filter of the expected type are ignored.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        // restore current filter
        (bundle.getSerializable(FILTER) as? LineFilterFactory.Data)?.let {
            currentFilterData = it
        }
    }

    private inner class LinePageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Starts at 0 to match the pager's first page, so the first selection hides page 0.
         */
        private var currentPosition: Int = 0


        /**
         * Hides the page being left before showing the new one, then records the new position for
         * the next switch.
         */
        override fun onPageSelected(position: Int) {
            pagerAdapter.getItem(currentPosition).onHide()
            pagerAdapter.getItem(position).onShow()
            currentPosition = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    private inner class LinePagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * LIVE has three filters and every other line type has eight, and a tab's position is its
         * index here; each Upcoming entry carries a second integer that falls from
         * Integer.MAX_VALUE to 1.
         */
        val filtersData: Array<LineFilterFactory.Data> = if (lineType === LineType.LIVE) arrayOf(
                LineFilterFactory.Data.Live(R.string.live_filter_none, null),
                LineFilterFactory.Data.Live(R.string.live_filter_video, "video"),
                LineFilterFactory.Data.Live(R.string.live_filter_match_center, "matchCenter")
        ) else arrayOf(
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_none, Integer.MAX_VALUE),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2D, 48),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1D, 24),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_12H, 12),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_6H, 6),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_4H, 4),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2H, 2),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1H, 1)
        )

        /**
         * Keeps the child fragment for each position so the page listener reaches the same
         * instance the pager attached; the map's keys are held weakly, so entries can be dropped,
         * and getItem then builds a new fragment.
         */
        private val fragments = WeakHashMap<Int, LineDisciplinesListFragment>()

        override fun getCount() = filtersData.size

        /**
         * Returns the cached fragment for this position, or creates one for the position's filter
         * and caches it.
         */
        override fun getItem(position: Int) = fragments[position] ?: instantiateChild(filtersData[position]).also {
            fragments[position] = it
        }

        /**
         * Records whatever fragment the state adapter really attached, including one restored from
         * saved state, replacing any instance that getItem built.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                fragments[position] = it as LineDisciplinesListFragment
            }
        }

        /**
         * The tab title is the filter's string resource.
         */
        override fun getPageTitle(position: Int) = resources.getString(filtersData[position].nameResId)
    }

    /**
     * Every child gets this pager's line type together with its own filter entry.
     */
    fun instantiateChild(filterData: LineFilterFactory.Data): LineDisciplinesListFragment {
        return LineDisciplinesListFragment.instantiate(lineType, filterData)
    }
}
