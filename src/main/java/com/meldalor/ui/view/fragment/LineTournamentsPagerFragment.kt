/*
 * Shows a tabbed pager of tournament lists for one line type, where each tab is a list fragment
 * built for one filter. The arguments set by byDisciplines are read lazily into lineType,
 * disciplineBasics and defaultFilterData, and LinePagerAdapter picks its filter set from lineType
 * and builds its children through instantiateChild. setupUi wires the pager and tabs, applies the
 * default filter on first creation and asks the view model to load tournaments. setupObservers
 * then turns view model streams into navigation, a multipick bar, bet settings updates and a timed
 * reload. The selected filter crosses the back stack under the "Filter" key.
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
import com.meldalor.data.controller.impl.LineFilterFactory.Data.Live
import com.meldalor.data.controller.impl.LineFilterFactory.Data.Upcoming
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LineTournamentVO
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
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.WeakHashMap

import javax.inject.Inject

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class LineTournamentsPagerFragment : BaseParentFragment<ILineTournamentsPagerViewModel>(),
        INavigatorView.Child,
        ISnackbarContainerView.Child {

    companion object {
        private const val ARG_DISCIPLINES_BASICS = "disciplineBasics"

        /**
         * The keys "LineType" and "Filter" must match the ones read back by the lazy properties
         * and by onBackstackMessageReceived. The discipline collection is copied into an ArrayList
         * so the bundle can hold it as Serializable, and a null collection stays null.
         */
        fun byDisciplines(
                lineType: LineType,
                disciplineIds: Collection<DisciplineBasicsDTO>?,
                defaultFilterData: LineFilterFactory.Data? = null
        ): LineTournamentsPagerFragment {
            val fragment = LineTournamentsPagerFragment()
            val bundle = Bundle()
            bundle.putSerializable("LineType", lineType)
            bundle.putSerializable(ARG_DISCIPLINES_BASICS, disciplineIds?.let { ArrayList(it) })
            bundle.putSerializable("Filter", defaultFilterData)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var currencyFormatter: CurrencyFormatter
    @Inject protected lateinit var filterFactory: LineFilterFactory

    /**
     * These delegates read the arguments bundle on first access, so they depend on the arguments
     * that byDisciplines sets.
     */
    val lineType: LineType by lazy(LineTournamentsPagerFragmentSpecialInlinedArgOrThrowClosure(this, "LineType", null))
    val disciplineBasics: List<DisciplineBasicsDTO>? by lazy(LineTournamentsPagerFragmentSpecialInlinedArgOrNullClosure(this, ARG_DISCIPLINES_BASICS))
    private val defaultFilterData: LineFilterFactory.Data? by lazy(LineTournamentsPagerFragmentSpecialInlinedArgOrNullClosure2(this, "Filter"))

    /**
     * The adapter is lazy because its filtersData reads lineType while it is built, so it must not
     * be created before arguments exist.
     */
    private val pagerAdapter by lazy { LinePagerAdapter() }
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    private val multipickBar: MultipickBar by lazy(LineTournamentsPagerFragmentMultipickBarClosure2(this))
    private var progressDialog: BetProgressDialogFragment? = null
    private var updateScheduleDisposable: Disposable? = null

    private var betSettingsView: BetSettingsView? = null

    private var quote: Quote? = null
    private var event: Event? = null

    /**
     * Maps the selected tab to its filter and back. The getter falls back to page 0 while the
     * pager view is null. The setter finds the filter in filtersData by equals and jumps to it
     * without animation, and it does nothing while the pager is null.
     */
    internal var currentFilterData: LineFilterFactory.Data
        get() = pagerAdapter
                .filtersData[viewPager?.currentItem ?: 0]
        set(value) {
            viewPager?.setCurrentItem(pagerAdapter.filtersData.indexOf(value), false)
        }

    /**
     * This is assigned in wrapUI, and setupUi and scheduleUpdate read it, so wrapUI must run
     * before either of them.
     */
    private lateinit var timerIndicator: TimerIndicator

    /**
     * Each access resolves the activity again. A null activity throws NullPointerException, and an
     * activity that does not implement the interface throws ClassCastException naming its actual
     * class; snackbarContainerView below follows the same rule.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName
                            + " expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException(INavigatorView::class.java.canonicalName
                            + " expected but was " + activity.javaClass.canonicalName)
        }

    override val snackbarContainerView: ISnackbarContainerView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"" + ISnackbarContainerView::class.java.canonicalName
                            + " expected but was \"null\"")
            return activity as? ISnackbarContainerView
                    ?: throw ClassCastException(ISnackbarContainerView::class.java.canonicalName
                            + " expected but was " + activity.javaClass.canonicalName)
        }

    /**
     * singleOrNull yields a name only when exactly one discipline was passed. With a null list, an
     * empty list or several disciplines, the generic tournaments title is used instead.
     */
    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(
                title = disciplineBasics?.singleOrNull()?.name ?:
                        getString(R.string.section_tournaments),
                menuId = R.menu.m_line
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent because the returned view is later wrapped by
        // wrapUI.
        val view = inflater.inflate(R.layout.f_line, null) as ViewGroup

        viewPager = view.findViewById(R.id.f_line_pager)
        tabLayout = view.findViewById(R.id.f_line_tab_layout)

        return view
    }

    @CallSuper
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The navigator is marked LIVE for live lines and UPCOMING for every other line type.
        navigatorView.item = NavigatorItemVO(
                type = if (lineType == LineType.LIVE) INavigatorView.Item.LIVE
                        else INavigatorView.Item.UPCOMING
        )

        TimerIndicatorHandle(timerIndicator).registerTimerIndicatorFragment(this)

        viewPager?.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(LinePageChangeListener())
            // The tabs are linked after the adapter is set, so they take their titles from
            // getPageTitle.
            tabLayout?.setupWithViewPager(this)

            // The default filter is applied only on first creation, so a page the pager restored
            // after recreation is not overridden. Because the page listener is already attached,
            // this jump also triggers onPageSelected.
            if (savedInstanceState == null) {
                defaultFilterData?.let {
                    currentFilterData = it
                }
            }
        }

        viewModel.loadTournaments()
    }

    @CallSuper
    override fun setupObservers() {
        // distinctUntilChanged ensures that consecutive equal authorization events open the
        // sign-in form only once.
        viewModel.authorizationEvents
                .distinctUntilChanged()
                .reactOnUi { navigatorView.showSignInForm() }

        // Only a success from the ACTIVE source restarts the refresh timer. Failures and other
        // sources leave any running countdown untouched.
        viewModel.data.reactOnUi { result ->
            if (result is Resource.Success && result.source == Resource.Source.ACTIVE) {
                scheduleUpdate()
            }
        }

        viewModel.betChangeSettings
                .observable
                .reactOnUi { betSettingsView?.settings = it }

        // Any selected item shows the bar with the count, and an empty collection dismisses it.
        viewModel.selectedItems
                .reactOnUi { updateChoiceConfirmation(it.any(), it) }

        // Every navigation target receives this fragment's lineType. The tournaments route
        // converts disciplines to DisciplineBasicsDTO, the events routes pass only ids, and any
        // other event type is ignored.
        viewModel.navigation.react({ event ->
            when (event) {
                is ILineBasePagerViewModel.NavigationEvent.OnEvent -> {
                    navigatorView.showEvent(
                            lineType,
                            event.lineEventVO.event,
                            event.lineSubeventVO?.event
                    )
                }

                is ILineBasePagerViewModel.NavigationEvent.OnCart -> {
                    navigatorView.showCart()
                }

                is ILineBasePagerViewModel.NavigationEvent.OnEventsByDisciplines -> {
                    navigatorView.showLineEventsForDisciplines(
                            lineType,
                            event.lineEventDisciplineVOs
                                    .map { it.discipline.id },
                            event.defaultFilterData
                    )
                }

                is ILineBasePagerViewModel.NavigationEvent.OnTournamentsByDisciplines -> {
                    navigatorView.showLineTournaments(
                            lineType,
                            event.lineEventDisciplineVOs
                                    .map { it.discipline }
                                    .map { DisciplineBasicsDTO.fromDTO(it) },
                            event.defaultFilterData
                    )
                }

                is ILineBasePagerViewModel.NavigationEvent.OnEventsByTournaments -> {
                    navigatorView.showLineEventsForTournaments(
                            lineType,
                            event.lineEventTournamentVOs
                                    .map { it.tournament.id },
                            event.defaultFilterData
                    )
                }
                else -> {}
            }
        })
    }

    override fun wrapUI(
            view: View,
            toolbarParams: ToolbarParams?,
            wrapToolbar: ((Toolbar) -> Unit)?
    ): View {
        // The base UI is wrapped in a FrameLayout and a TimerIndicator is added after it. The
        // indicator is 2dp high and full width, and its progress is driven by scheduleUpdate.
        return view.context.frameLayout {
            addView(super.wrapUI(view, toolbarParams, wrapToolbar))

            timerIndicator = ankoView({ TimerIndicator(it) }, 0) {
            }.lparams {
                height = activity!!.dip(2)
                width = matchParent
                gravity = top
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_line_search -> {
                navigatorView.showSearch()
                true
            }

            R.id.m_bet_settings -> {
                navigatorView.showBetSettings()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The bet settings item uses a BetSettingsView as its action view. The click listener is built
     * from the menu item and this fragment. The view keeps its vertical padding, drops its
     * horizontal padding, and starts from the current settings; after that the betChangeSettings
     * observer keeps it updated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val betSettingsMenuItem = menu.findItem(R.id.m_bet_settings)

        betSettingsMenuItem.let {
            it.actionView.setOnClickListener(LineTournamentsPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(it, this))

            betSettingsView = (it.actionView as BetSettingsView).apply {
                setPadding(0, paddingTop, 0, paddingBottom)
                currencyFormatter = this@LineTournamentsPagerFragment.currencyFormatter
                settings = viewModel.betChangeSettings.get()
            }
        }
    }

    /**
     * The current tab's filter is sent back under "Filter" so the receiving fragment can select
     * the same tab.
     */
    override fun composeBackstackMessage(): Bundle {
        return Bundle().apply {
            putSerializable("Filter", currentFilterData)
        }
    }

    /**
     * A missing value, or one of another type, is ignored and the current tab stays selected.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        (bundle.getSerializable("Filter") as? LineFilterFactory.Data)?.let {
            currentFilterData = it
        }
    }

    private fun updateChoiceConfirmation(shouldShow: Boolean, items: Collection<LineTournamentVO>) {
        if (shouldShow) {
            multipickBar.text = getString(R.string.snackbar_items_picked, items.size)
            multipickBar.show(true)
        } else {
            multipickBar.dismiss(true)
        }
    }

    /**
     * The previous subscription is disposed first, so only one countdown runs at a time.
     * Completion reloads tournaments, and an ACTIVE success then calls this method again, so
     * reloads repeat for as long as active data keeps arriving.
     */
    private fun scheduleUpdate() {
        updateScheduleDisposable?.dispose()
        updateScheduleDisposable = viewModel.updateTimer.reactOnUi (
                onNext = { timerIndicator.progress = it.percent },
                onComplete = { viewModel.loadTournaments() }
        )
    }

    private inner class LinePagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * Tab order equals array order, because getCount, getPageTitle and currentFilterData all
         * index this array. Live lines get 3 tabs and all other lines get 8, with Int.MAX_VALUE
         * used for the first upcoming entry.
         */
        val filtersData: Array<LineFilterFactory.Data> =
            if (lineType == LineType.LIVE) {
                arrayOf(
                        Live(R.string.live_filter_none, null),
                        Live(R.string.live_filter_video, "video"),
                        Live(R.string.live_filter_match_center, "matchCenter")
                )
            } else {
                arrayOf(
                        Upcoming(R.string.upcoming_filter_none, Int.MAX_VALUE),
                        Upcoming(R.string.upcoming_filter_2D, 48),
                        Upcoming(R.string.upcoming_filter_1D, 24),
                        Upcoming(R.string.upcoming_filter_12H, 12),
                        Upcoming(R.string.upcoming_filter_6H, 6),
                        Upcoming(R.string.upcoming_filter_4H, 4),
                        Upcoming(R.string.upcoming_filter_2H, 2),
                        Upcoming(R.string.upcoming_filter_1H, 1)
                )
            }

        /**
         * Holds the child fragment for each position. getItem returns the stored fragment or
         * creates and stores a new one. instantiateItem replaces the entry with whatever instance
         * the state adapter actually attached, which may be a restored one, so onPageSelected
         * reaches the fragments on screen.
         */
        private val fragments = WeakHashMap<Int, LineTournamentsListFragment>()

        override fun getCount() = filtersData.size

        override fun getItem(position: Int): LineTournamentsListFragment {
            return fragments[position] ?: instantiateChild(filtersData[position])
                    .also { fragments[position] = it }
        }

        override fun getPageTitle(position: Int): String {
            return resources.getString(filtersData[position].nameResId)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                fragments[position] = it as LineTournamentsListFragment
            }
        }
    }

    private inner class LinePageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Starts at 0 to match the pager's first page. For example, if the default filter sits at
         * index 2, selecting it calls onHide on position 0 and onShow on position 2, and then
         * stores 2.
         */
        private var currentPosition = 0

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            val adapter = pagerAdapter

            adapter.getItem(currentPosition).onHide()
            adapter.getItem(position).onShow()

            currentPosition = position
        }
    }

    /**
     * Each child fragment receives the same lineType and disciplines as this fragment, plus the
     * filter for its own tab.
     */
    fun instantiateChild(filterData: LineFilterFactory.Data): LineTournamentsListFragment {
        return LineTournamentsListFragment.byDisciplines(lineType, filterData, disciplineBasics)
    }
}
