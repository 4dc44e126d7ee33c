/*
 * Hosts a screen made of a section tab strip, a collapsible smart-filter row, a horizontal
 * tournaments selector, a stateful entities list and a banners widget, and passes data and
 * visibility changes from outside into them. The first init block inflates the layout, the
 * property initializers then bind the child views, and the second init block configures the
 * entities and tournaments lists. The three adapters must be handed in through the three-adapter
 * init before uiEvent is read, because that stream merges the widget's own relay with each
 * adapter's events. A SelectSection event seen on that stream sets a flag, and the next whole-data
 * change of the tournaments adapter then scrolls to its selected item. On detach the three lists
 * drop their adapters.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.view.adapter.decor.VerticalSpacingItemDecoration
import com.meldalor.core.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.loyalty.ui.widget.BannersWidget
import com.meldalor.loyalty.ui.widget.IBannersWidget
import com.meldalor.top.ui.adapter.entities.TopAdapter
import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter
import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopTournamentVO
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import org.jetbrains.anko.dip

class TopWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ITopWidget, IBannersWidget {

    // The layout has to be inflated before the child views below are looked up
    init {
        View.inflate(context, R.layout.v_top, this)
        orientation = VERTICAL
    }

    private val bannersWidget: BannersWidget = findViewById(R.id.loyalty_entities_widget)
    private val topSectionsView = findViewById<TabLayout>(R.id.sections)
    private val topEntitiesRcv = findViewById<RecyclerViewStatefulContainer<DiffWrapper<TopEntity>>>(R.id.entities_list)
    private val smartFiltersRcv = findViewById<RecyclerView>(R.id.smart_filters_list)
    private val smartFiltersContainer = findViewById<AppBarLayout>(R.id.smart_filters_container)
    private val tournamentsRcv = findViewById<RecyclerView>(R.id.tournaments_selector_list)
    /**
     * Kept as a field so the tournaments data observer can scroll this manager directly instead of
     * reading it back from the RecyclerView.
     */
    private val tournamentsLm = LinearLayoutManager(context, HORIZONTAL, false)

    /**
     * A PublishRelay replays nothing, so retry and section events emitted before anyone subscribes
     * to uiEvent are lost.
     */
    private val _rxUiEvents: Relay<InternalTopUIEvent> = PublishRelay.create()
    /**
     * Shared between the uiEvent stream, which sets it, and the tournaments adapter observer,
     * which reads and clears it.
     */
    private var shouldScrollToSelectedTournamentOnNextUpdate = false
    private lateinit var entitiesAdapter: TopAdapter
    private lateinit var smartFiltersAdapter: SmartFiltersAdapter
    private lateinit var tournamentsAdapter: TournamentsAdapter

    override val eventsRecyclerView: RecyclerView
        get() = topEntitiesRcv.recyclerView

    /**
     * Each read builds a new merged Observable, and it touches the lateinit adapters, so reading
     * it before the three-adapter init throws UninitializedPropertyAccessException.
     */
    override val uiEvent: Observable<InternalTopUIEvent>
        get() = Observable.merge(
            _rxUiEvents,
            entitiesAdapter.rxUiEvents,
            smartFiltersAdapter.rxUiEvents,
            tournamentsAdapter.rxUiEvents
        ).doOnNext {
            // Runs only while something subscribes, so an unobserved section selection never sets
            // the scroll flag.
            if (it is InternalTopUIEvent.SelectSection) shouldScrollToSelectedTournamentOnNextUpdate = true
        }

    /**
     * Runs after the property initializers above, so the child views are already bound here.
     */
    init {
        with(topEntitiesRcv) {
            registerAppBar(smartFiltersContainer)
            // The container treats a resource whose wrapped list has no items as empty, even when
            // the load succeeded.
            isEmpty = { it.data.isEmpty() }
            // A retry from the container's error state becomes a RetryEventsUpdate on the widget's
            // own relay.
            onRetry = { _rxUiEvents.accept(InternalTopUIEvent.RetryEventsUpdate) }
            recyclerView.layoutManager =
                object : LinearLayoutManager(context) {
                    // Predictive animations are turned off for the entities list only.
                    override fun supportsPredictiveItemAnimations() = false
                }
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // Converts 8 dp to pixels for the current screen, for example 16 px at density 2.0.
        val margin = context.dip(8)
        with(tournamentsRcv) {
            addItemDecoration(VerticalSpacingItemDecoration(margin))
            layoutManager = tournamentsLm
        }
    }

    override fun init(onBannerClickedCallback: (String) -> Unit) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    fun init(
        entitiesAdapter: TopAdapter,
        smartFiltersAdapter: SmartFiltersAdapter,
        tournamentsAdapter: TournamentsAdapter
    ) {
        this.entitiesAdapter = entitiesAdapter
        this.smartFiltersAdapter = smartFiltersAdapter
        this.tournamentsAdapter = tournamentsAdapter

        topEntitiesRcv.recyclerView.adapter = entitiesAdapter
        // The container calls this for a successful resource, and the adapter applies the new list
        // together with its precomputed diff.
        topEntitiesRcv.onSuccess = {
            entitiesAdapter.update(it.data, it.diffResult)
        }

        smartFiltersRcv.adapter = smartFiltersAdapter
        tournamentsRcv.adapter = tournamentsAdapter

        tournamentsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // RecyclerView calls onChanged only for a whole-data change; range notifications such
            // as inserts or moves do not reach this callback.
            override fun onChanged() {
                super.onChanged()
                if (shouldScrollToSelectedTournamentOnNextUpdate) {
                    // For example, if the fourth item is selected, index is 3 and the list scrolls
                    // to it; if none is selected, index is -1 and nothing scrolls, but the flag is
                    // still cleared.
                    val index = tournamentsAdapter.items.indexOfFirst { it.isSelected }
                    if (index >= 0) tournamentsLm.scrollToPosition(index)
                    shouldScrollToSelectedTournamentOnNextUpdate = false
                }
            }
        })
    }

    override fun acceptTopSectionsVisible(sectionsVisible: Boolean) {
        if (sectionsVisible) {
            // The visibility write happens only when the current state differs, so calling this
            // again with the same value does nothing.
            if (!topSectionsView.isVisible) topSectionsView.visibility = View.VISIBLE
        } else {
            if (!topSectionsView.isGone) topSectionsView.visibility = View.GONE
        }
    }

    override fun acceptSmartFiltersVisible(smartFiltersVisible: Boolean) {
        if (smartFiltersVisible) {
            if (!smartFiltersRcv.isVisible) smartFiltersRcv.visibility = View.VISIBLE
            // SCROLL with EXIT_UNTIL_COLLAPSED and ENTER_ALWAYS makes the filter row scroll away
            // with the entities list and come back on any downward scroll.
            with(smartFiltersRcv.layoutParams as AppBarLayout.LayoutParams) {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                // Assigning the params back requests a layout, so AppBarLayout picks up the new
                // flags.
                smartFiltersRcv.layoutParams = this
            }
        } else {
            if (!smartFiltersRcv.isGone) smartFiltersRcv.visibility = View.GONE
            with(smartFiltersRcv.layoutParams as AppBarLayout.LayoutParams) {
                // NO_SCROLL pins the now-hidden row, so the app bar no longer collapses for it.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                smartFiltersRcv.layoutParams = this
            }
        }
    }

    override fun acceptEntitiesVisible(entitiesVisible: Boolean) {
        if (entitiesVisible) {
            if (!topEntitiesRcv.isVisible) topEntitiesRcv.visibility = View.VISIBLE
        } else {
            if (!topEntitiesRcv.isGone) topEntitiesRcv.visibility = View.GONE
        }
    }

    override fun acceptTournamentsVisible(tournamentsVisible: Boolean) {
        if (tournamentsVisible) {
            if (!tournamentsRcv.isVisible) tournamentsRcv.visibility = View.VISIBLE
        } else {
            if (!tournamentsRcv.isGone) tournamentsRcv.visibility = View.GONE
        }
    }

    override fun acceptEntities(entities: Resource<DiffWrapper<TopEntity>>) {
        // The container picks its loading, error, empty or success state from the resource and
        // forwards success to the onSuccess callback set in init.
        topEntitiesRcv.setResource(entities)
    }

    override fun acceptSmartFilters(smartFilters: DiffWrapper<TopSmartFilter>) {
        smartFiltersAdapter.update(smartFilters.data, smartFilters.diffResult)
    }

    override fun acceptTournaments(tournaments: DiffWrapper<TopTournamentVO>) {
        tournamentsAdapter.update(tournaments.data, tournaments.diffResult)
    }

    override fun resetScrollPosition() {
        // Posting delays the scroll until the queued layout has run, so it applies to data set
        // just before this call.
        topEntitiesRcv.recyclerView.post { topEntitiesRcv.recyclerView.scrollToPosition(0) }
    }

    private fun updateTabs(sections: List<TopSection>, lastKnownSelectedSection: TopSection?) {
        topSectionsView.removeOnTabSelectedListener(sectionsTabListener)
        topSectionsView.removeAllTabs()
        val selectedTabSection =
            sections.find { it == lastKnownSelectedSection } ?: sections.firstOrNull()
        sections.forEach { section ->
            val isCurrentSection = section == selectedTabSection
            topSectionsView.addTab(topSectionsView.newTab().apply {
                customView = TopSectionTab(context).apply {
                    title = section.getTitle(context)
                    setTabSelected(isCurrentSection)
                }
                tag = section
            }, isCurrentSection)
        }
        topSectionsView.addOnTabSelectedListener(sectionsTabListener)
    }

    private val sectionsTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as TopSectionTab).setTabSelected(true)
            (tab?.tag as? TopSection)?.let { _rxUiEvents.accept(InternalTopUIEvent.SelectSection(it)) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as TopSectionTab).setTabSelected(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


    override fun updateSections(sections: TopSectionsBundle) {
    }


    override fun updateLoyaltyEntities(entities: List<IViewObject>) {
        bannersWidget.updateLoyaltyEntities(entities)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // eventsRecyclerView returns the same RecyclerView as topEntitiesRcv.recyclerView, so the
        // entities list loses its adapter here.
        eventsRecyclerView.adapter = null
        topEntitiesRcv.recyclerView.adapter = null
        smartFiltersRcv.adapter = null
        tournamentsRcv.adapter = null
    }

    /**
     * Shows the banners widget while a loyalty progress is ongoing and removes it from layout
     * otherwise, changing visibility only when it differs.
     */
    fun hasOngoingLoyaltyProgress(hasOngoingProgress: Boolean) {
        if (hasOngoingProgress) {
            if (!bannersWidget.isVisible) bannersWidget.visibility = View.VISIBLE
        } else {
            if (!bannersWidget.isGone) bannersWidget.visibility = View.GONE
        }
    }
}
