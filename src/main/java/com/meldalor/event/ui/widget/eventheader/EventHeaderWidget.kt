/*
 * A vertical header view that inflates its own layout and drives a paged translation carousel, a
 * tab strip, a submarket anchor strip and a translation picker. State arrives through the accept*
 * methods, which show or hide each list's parent container and pass the data to
 * EventHeaderWidgetUtil for rendering. User actions leave through the listener properties. When
 * the carousel comes to rest, the widget reports the fully visible item and resizes the carousel
 * to that item's measured height, animating every resize after the first. init(clock) must be
 * called before acceptTranslationState, and vertical scroll deltas are forwarded to whichever
 * carousel item last registered through onWidgetBindListener.
 */
package com.meldalor.event.ui.widget.eventheader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.meldalor.R
import com.meldalor.android.extension.getStatusBarHeight
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.widget.TimerIndicator
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.holder.eventheader.EventFullTeamEpoxyModel
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamEpoxyModel
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.ui.model.EventSubmarketsState
import com.meldalor.event.ui.recycler.EventHeaderLinearLayoutManager
import com.meldalor.event.ui.recycler.RecyclerHorizontalSlideAnimation
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventTabsState
import com.meldalor.event.ui.vo.EventToolbarState
import com.meldalor.event.ui.widget.eventheader.internal.EventHeaderWidgetUtil
import com.meldalor.event.ui.widget.eventheader.translationpicker.TranslationPickerItem
import com.meldalor.event.ui.widget.eventheader.translationpicker.TranslationPickerWidget
import com.google.android.material.appbar.MaterialToolbar

/**
 * Implements IOrdinateDeltaScrollListener so a parent can push vertical scroll deltas, which
 * onScrolled forwards only while the visible carousel item is a team header.
 */
class EventHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IOrdinateDeltaScrollListener {

    /**
     * Kept so each new resize can cancel a running animation before starting its own; null until
     * the first animated resize.
     */
    private var changeHeightAnimator: ValueAnimator? = null
    private var scrollWidget: IOrdinateDeltaScrollListener? = null
    /**
     * Last state given to acceptTranslationState, read by blinkTranslationTab; null before the
     * first call.
     */
    private var state: EventHeaderState? = null
    /**
     * True until the first resize; after that, true only when the visible carousel item is a
     * single- or full-team model, and it gates onScrolled.
     */
    private var scrollingHeaderVisible = true
    /**
     * Makes the first resize apply instantly; cleared only after a run that passes both early
     * returns in invalidateContainerHeight.
     */
    private var isFirstInvalidateContainerHeight = true

    private lateinit var clock: IClock
    var onSignInClickListener: () -> Unit = {}
    var headerUiEventListener: (InternalEventHeaderUiEvent) -> Unit = {}
    var eventIncomingUiEventListener: (EventIncomingUiEvent) -> Unit = {}
    var onSubmarketAnchorClickListener : (EventSubmarketAnchorVO) -> Unit = {}

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById properties below or they would not find their views.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_event_header_widget, this, true)
    }

    val timerIndicator: TimerIndicator = findViewById(R.id.timer_indicator)
    val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
    /**
     * Looked up inside the toolbar rather than the whole widget.
     */
    private val toolbarPortraitTitle: TextView = toolbar.findViewById(R.id.portrait_toolbar_title)
    private val translationPickerWidget: TranslationPickerWidget = findViewById(R.id.translation_picker_widget)
    internal val translationRecyclerView: EpoxyRecyclerView = findViewById(R.id.translation_recycler_view)
    private val eventTabsRecyclerView: EpoxyRecyclerView = findViewById(R.id.event_tabs_recycler_view)
    private val anchorsRecyclerView: EpoxyRecyclerView = findViewById(R.id.anchors_recycler_view)

    init {
        // Each picker selection is forwarded unchanged as OnHeaderPickerItemChanged.
        translationPickerWidget.setOnClickListener { selectedPickerItem ->
            headerUiEventListener.invoke(
                InternalEventHeaderUiEvent.OnHeaderPickerItemChanged(selectedPickerItem)
            )
        }
        // The override makes this horizontal strip report that it cannot scroll vertically; the
        // anchor strip below is set up the same way.
        eventTabsRecyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically() = false
            }
        eventTabsRecyclerView.setHasFixedSize(true)

        anchorsRecyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically() = false
            }
        anchorsRecyclerView.setHasFixedSize(true)
        // Every anchor, including the last, gets an 8 dp right offset, because getItemOffsets sets
        // it for each child without checking position.
        val anchorsSpacing = dip(8)
        anchorsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = anchorsSpacing
            }
        })
        // The timer indicator is sized to exactly the status bar height.
        timerIndicator.updateLayoutParams {
            height = context.resources.getStatusBarHeight()
        }

        // Despite its name this is the carousel's layout manager, with one page kept laid out
        // offscreen.
        val headerScrollingListener = EventHeaderLinearLayoutManager(context).apply {
            setOffscreenPageLimit(1)
        }

        // Snapping settles the carousel on one page, so that at idle
        // findFirstCompletelyVisibleItemPosition normally points at the current item.
        PagerSnapHelper().attachToRecyclerView(translationRecyclerView)

        translationRecyclerView.itemAnimator = null
        translationRecyclerView.layoutManager = headerScrollingListener
        translationRecyclerView.addOnScrollListener(RecyclerHorizontalSlideAnimation())
        // Runs only when scrolling reaches idle, in this order: report the item, resize to it,
        // then let the util update the translation toggle.
        translationRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                invalidateSelectedTranslationItem()
                invalidateContainerHeight()
                EventHeaderWidgetUtil.invalidateTranslationToggle(
                    translationRecyclerView,
                    headerUiEventListener
                )
            }
        })

        val visibilityTracker = EpoxyVisibilityTracker()
        // The tracker is attached to the carousel with its changed-visibility callbacks turned
        // off.
        visibilityTracker.setOnChangedEnabled(false)
        visibilityTracker.attach(translationRecyclerView)

        // A pool owned by this carousel in which the view type keyed by
        // R.layout.vh_event_match_center keeps zero recycled views, so such views are recreated
        // rather than reused.
        translationRecyclerView.recycledViewPool = RecyclerView.RecycledViewPool()
        translationRecyclerView.recycledViewPool.setMaxRecycledViews(
            R.layout.vh_event_match_center, 0
        )
    }

    /**
     * Deltas are ignored while a non-team item is shown; otherwise the bound item handles them
     * first and the carousel then takes its new measured height at once instead of through a 200
     * ms animation.
     */
    override fun onScrolled(dy: Int) {
        if (!scrollingHeaderVisible) return
        scrollWidget?.let {
            it.onScrolled(dy)
            invalidateContainerHeight(isAnimate = false)
        }
    }

    /**
     * Both the background color and the tournament title are resolved against this view's context.
     */
    fun acceptToolbarState(toolbarState: EventToolbarState) {
        setBackgroundColor(toolbarState.backgroundColor.get(context))
        toolbarPortraitTitle.text = toolbarState.tournamentName.get(context)
    }

    fun acceptTabsState(state: EventTabsState) {
        when (state) {
            is EventTabsState.Data -> {
                // The parent container is toggled rather than the list itself, and visibility is
                // written only when it actually changes; acceptSubmarketState follows the same
                // pattern.
                val parent = eventTabsRecyclerView.parent as ViewGroup
                if (!parent.isVisible) {
                    parent.visibility = View.VISIBLE
                }
                EventHeaderWidgetUtil.refreshTabs(
                    eventTabsRecyclerView,
                    state,
                    eventIncomingUiEventListener
                )
            }
            EventTabsState.Hidden -> {
                val parent = eventTabsRecyclerView.parent as ViewGroup
                if (!parent.isGone) {
                    parent.visibility = View.GONE
                }
            }
        }
    }

    fun acceptSubmarketState(state: EventSubmarketsState) {
        when (state) {
            is EventSubmarketsState.Data -> {
                val parent = anchorsRecyclerView.parent as ViewGroup
                if (!parent.isVisible) {
                    parent.visibility = View.VISIBLE
                }
                EventHeaderWidgetUtil.refreshSubmarkets(
                    anchorsRecyclerView,
                    state,
                    onSubmarketAnchorClickListener
                )
            }
            EventSubmarketsState.Hidden -> {
                val parent = anchorsRecyclerView.parent as ViewGroup
                if (!parent.isGone) {
                    parent.visibility = View.GONE
                }
            }
        }
    }

    fun acceptTranslationState(state: EventHeaderState) {
        // Throws IllegalStateException if init(clock) has not been called.
        ensureInitialization()

        // Stored before rendering so blinkTranslationTab can find picker items even if rendering
        // throws.
        this.state = state

        val pickerParent = translationPickerWidget.parent as ViewGroup
        // An empty picker list hides the picker container and skips acceptState.
        if (state.pickerItems.isEmpty()) {
            if (!pickerParent.isGone) {
                pickerParent.visibility = View.GONE
            }
        } else {
            if (!pickerParent.isVisible) {
                pickerParent.visibility = View.VISIBLE
            }
            translationPickerWidget.acceptState(state.pickerItems)
        }

        // The select action re-runs this method with the same captured state, re-rendering the
        // carousel from scratch.
        EventHeaderWidgetUtil.refreshTranslations(
            recyclerView = translationRecyclerView,
            state = state,
            clock = clock,
            onWidgetBindListener = ::onWidgetBindListener,
            onSignInClickListener = onSignInClickListener,
            onTranslationReloadClickListener = ::onTranslationReloadClickListener,
            onTranslationSelectAction = {
                acceptTranslationState(state)
            },
            onPipModeClick = {
                headerUiEventListener.invoke(InternalEventHeaderUiEvent.OnPiPModeClicked)
            },
            onFullscreenModeClick = {
                headerUiEventListener.invoke(InternalEventHeaderUiEvent.OnFullscreenModeClicked)
            }
        )
    }

    fun blinkTranslationTab(translationType: TranslationType) {
        // Does nothing before the first translation state; if no Simple item has the type, index
        // -1 is passed to blinkItem.
        state?.pickerItems?.let { pickerItems ->
            translationPickerWidget.blinkItem(
                itemIndex = pickerItems.indexOfTranslation(translationType)
            )
        }
    }

    /**
     * Matches only Simple items, and the first match wins.
     */
    private fun List<TranslationPickerItem>.indexOfTranslation(translationType: TranslationType) =
        indexOfFirst { it is TranslationPickerItem.Simple && it.translationType == translationType }

    /**
     * Сообщает позицию полностью видимого элемента трансляции
     */
    private fun invalidateSelectedTranslationItem() {
        // The position is -1 when no item is fully visible, for example partway through a swipe,
        // and then nothing is reported.
        val layoutManager =
            translationRecyclerView.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition == null || firstVisibleItemPosition == -1) return

        val viewHolder =
            translationRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition) as? EpoxyViewHolder
                ?: return

        headerUiEventListener.invoke(
            InternalEventHeaderUiEvent.OnTranslationItemChanged(
                itemPosition = viewHolder.adapterPosition
            )
        )
    }

    /**
     * Returns without changes when no item is fully visible or its holder is not an
     * EpoxyViewHolder.
     */
    private fun invalidateContainerHeight(isAnimate: Boolean = true) {
        val layoutManager =
            translationRecyclerView.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition == null || firstVisibleItemPosition == -1) return

        val viewHolder =
            translationRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition) as? EpoxyViewHolder
                ?: return

        // A single- or full-team model marks the item as a header that reacts to forwarded scroll
        // deltas.
        val isHeaderItemScrolling = viewHolder.model is EventSingleTeamEpoxyModel
                || viewHolder.model is EventFullTeamEpoxyModel

        // Both branches pass the same height and animation flag and differ only in the scrolling
        // flag; for example, the first call with isAnimate true still resizes instantly.
        if (isHeaderItemScrolling) {
            resetHeaderState(
                isHeaderItemScrolling = true,
                height = viewHolder.itemView.measuredHeight,
                isAnimate = isAnimate && !isFirstInvalidateContainerHeight
            )
        } else {
            resetHeaderState(
                isHeaderItemScrolling = false,
                height = viewHolder.itemView.measuredHeight,
                isAnimate = isAnimate && !isFirstInvalidateContainerHeight
            )
        }
        isFirstInvalidateContainerHeight = false
    }

    private fun resetHeaderState(
        isHeaderItemScrolling: Boolean,
        height: Int,
        isAnimate: Boolean,
    ) {
        scrollingHeaderVisible = isHeaderItemScrolling
        // Any running resize is cancelled first, so two animations never write the height at once.
        changeHeightAnimator?.cancel()
        // Animates only when the carousel already has a height, e.g. from 300 to 180 px over 200
        // ms; at height 0, as before the first layout, the target is set directly.
        if (isAnimate && translationRecyclerView.height > 0) {
            changeHeightAnimator = ValueAnimator.ofInt(translationRecyclerView.height, height).apply {
                addUpdateListener {
                    val newHeight = it.animatedValue as Int
                    translationRecyclerView.updateLayoutParams<LinearLayout.LayoutParams> {
                        this.height = newHeight
                    }
                }
                duration = 200L
                start()
            }
        } else {
            translationRecyclerView.updateLayoutParams {
                this.height = height
            }
        }
    }

    /**
     * Reassigns only when a different instance binds, so repeated binds of the same item change
     * nothing.
     */
    private fun onWidgetBindListener(endpoint: IOrdinateDeltaScrollListener) {
        if (scrollWidget === endpoint) return
        scrollWidget = endpoint
    }

    private fun onTranslationReloadClickListener() {
        headerUiEventListener.invoke(InternalEventHeaderUiEvent.ReloadTranslations)
    }

    /**
     * Must be called before acceptTranslationState, which passes this clock to the translation
     * renderer.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        if (!::clock.isInitialized) {
            throw IllegalStateException("You must initialize clock")
        }
    }
}
