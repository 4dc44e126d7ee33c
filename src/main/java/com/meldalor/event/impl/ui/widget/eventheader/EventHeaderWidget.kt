/*
 * A header view for an event screen: it inflates a layout with a toolbar, a translation picker, a
 * horizontally paged translation carousel, a tabs list, a submarket anchor list and audio
 * controls. Callers push data in through the accept methods, and user actions leave as
 * InternalEventHeaderUiEvent values through headerUiEventListener. When the carousel settles, the
 * widget resolves the first completely visible item to report its position, resize the carousel to
 * that item's measured height, and report whether it is a translation kind of item. Vertical
 * scroll deltas reach the bound scroll widget only while a team header item is shown. init(clock)
 * must run before acceptTranslationState, or the clock check throws.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.hasPictureInPicturePermission
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnAudioTranslationClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnEnableTranslationClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnExpandedTranslationPickerItemShown
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnFullscreenClosedMessageReceived
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnFullscreenModeClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnHeaderPickerItemChanged
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnPeriodStatsClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnPiPModeClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnStatsClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnTranslationItemChanged
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.OnTranslationMuteClicked
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent.ReloadTranslations
import com.meldalor.event.api.domain.model.TranslationPickerItem
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.ui.ext.shouldShow
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventToolbarState
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.holder.eventheader.EventFullTeamEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.EventLoadingEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.EventSingleTeamEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationWithMetaInfoEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.WebTranslationEpoxyModel
import com.meldalor.event.impl.ui.model.EventSubmarketsState
import com.meldalor.event.impl.ui.model.EventTabsState
import com.meldalor.event.impl.ui.recycler.EventHeaderLinearLayoutManager
import com.meldalor.event.impl.ui.recycler.RecyclerHorizontalSlideAnimation
import com.meldalor.event.impl.ui.widget.audio.AudioTranslationActionWidget
import com.meldalor.event.impl.ui.widget.eventheader.internal.EventHeaderWidgetUtil
import com.meldalor.event.impl.ui.widget.eventheader.translationpicker.TranslationPickerWidget
import com.google.android.material.appbar.MaterialToolbar

class EventHeaderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr,
), IOrdinateDeltaScrollListener {

  val toolbar: MaterialToolbar
  val translationPickerContainer: LinearLayout
  private val toolbarPortraitTitle: TextView
  private val translationPickerWidget: TranslationPickerWidget
  internal val translationRecyclerView: EpoxyRecyclerView
  private val eventTabsRecyclerView: EpoxyRecyclerView
  private val anchorsRecyclerView: EpoxyRecyclerView
  private val audioTranslationActionWidget: AudioTranslationActionWidget
  private val audioNewFeatureIcon: View
  private val audioTranslationMarkerIv: ImageView

  /**
   * Set only through init and handed to refreshTranslations on every translation state;
   * ensureInitialization guards reads of it.
   */
  private lateinit var clock: IClock

  /**
   * Shared by the carousel and by the penalty and statistics callbacks, which switch its
   * horizontal scrolling on and off while the carousel is in use.
   */
  private val layoutManager = EventHeaderLinearLayoutManager(context)

  /**
   * True while the settled carousel item is a single or full team header; resetHeaderState updates
   * it. It starts true, so deltas are forwarded before the first settle.
   */
  private var scrollingHeaderVisible: Boolean = true

  /**
   * The most recent widget registered by a bound carousel item through onWidgetBindListener;
   * onScrolled forwards deltas to it.
   */
  private var scrollWidget: IOrdinateDeltaScrollListener? = null
  /**
   * Makes the first successful height sync jump straight to the target height; cleared once a view
   * holder has been resolved.
   */
  private var isFirstInvalidateContainerHeight: Boolean = true
  /**
   * Kept so that a running height animation can be cancelled before a new one starts.
   */
  private var changeHeightAnimator: ValueAnimator? = null

  /**
   * The latest translation state, read later by blinkTranslationTab; it stays null until the first
   * acceptTranslationState.
   */
  private var state: EventHeaderState? = null

  /**
   * Its background colour is passed to refreshTranslations; it is null until acceptToolbarState
   * runs, and null is then passed on.
   */
  private var toolbarState: EventToolbarState? = null

  init {

    // With attachToRoot set to true the inflated children become children of this layout, so the
    // findViewById calls below resolve against it.
    LayoutInflater.from(context).inflate(R.layout.v_event_header_widget, this, true)

    toolbar = findViewById(R.id.toolbar)
    translationPickerContainer = findViewById(R.id.translation_picker_container)

    // Looked up inside the toolbar rather than the whole widget.
    toolbarPortraitTitle = toolbar.findViewById(R.id.portrait_toolbar_title)
    translationPickerWidget = findViewById(R.id.translation_picker_widget)
    translationRecyclerView = findViewById(R.id.translation_recycler_view)
    eventTabsRecyclerView = findViewById(R.id.event_tabs_recycler_view)
    anchorsRecyclerView = findViewById(R.id.anchors_recycler_view)

    audioTranslationActionWidget = findViewById(R.id.audio_translation_widget)
    audioNewFeatureIcon = findViewById(R.id.new_feature_audio)
    audioTranslationMarkerIv = findViewById(R.id.audio_translation_marker)

    // The lambdas read headerUiEventListener when they fire, not when they are created, so a
    // listener assigned after construction still receives these events.
    translationPickerWidget.onClickListener = { translationId ->
      headerUiEventListener.invoke(OnHeaderPickerItemChanged(translationId))
    }

    translationPickerWidget.onExpandedTranslationPickerItemShown = {
      headerUiEventListener.invoke(OnExpandedTranslationPickerItemShown)
    }

    audioTranslationActionWidget.setOnClickListener {
      headerUiEventListener.invoke(OnAudioTranslationClicked)
    }

    // The tabs and the anchors both scroll horizontally, and setHasFixedSize tells RecyclerView
    // that adapter changes never change the list's own size.
    eventTabsRecyclerView.layoutManager =
      object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
    eventTabsRecyclerView.setHasFixedSize(true)

    anchorsRecyclerView.layoutManager =
      object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
    anchorsRecyclerView.setHasFixedSize(true)
    val anchorsSpace = dip(8)
    // Adds a left offset to every anchor except the one at position 0, so three anchors get
    // offsets 0, 8 dp and 8 dp; a view with no adapter position (-1) also gets none.
    anchorsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
      ) {
        // Spacing between neighbouring anchors
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = anchorsSpace
      }
    })

    layoutManager.setOffscreenPageLimit(1)
    // Snapping to one item at a time makes the carousel behave like a pager, so a settled carousel
    // shows one item completely.
    val snapHelper = PagerSnapHelper()
    snapHelper.attachToRecyclerView(translationRecyclerView)

    // With no item animator, item updates are applied without change animations.
    translationRecyclerView.itemAnimator = null
    translationRecyclerView.layoutManager = layoutManager
    translationRecyclerView.addOnScrollListener(RecyclerHorizontalSlideAnimation())
    translationRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
          // Each step resolves the first completely visible item on its own and does nothing if
          // there is none. The order reports the position first, then resizes, then reports the
          // selection kind and toggles visibility.
          RecyclerView.SCROLL_STATE_IDLE -> {
            invalidateSelectedTranslationItem()
            invalidateContainerHeight()
            invalidateTranslationSelection()
            invalidateTranslationVisibility()
          }
          else -> Unit
        }
      }
    })

    // Tracks visibility of the carousel's Epoxy models. onChangedEnabled is switched off so the
    // tracker does not act on adapter change notifications.
    val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    epoxyVisibilityTracker.onChangedEnabled = false
    epoxyVisibilityTracker.attach(translationRecyclerView)

    // A private pool keeps carousel views out of any shared pool. A limit of 0 for that layout's
    // view type means those views are dropped rather than kept for reuse.
    translationRecyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
    translationRecyclerView.recycledViewPool
      .setMaxRecycledViews(R.layout.vh_event_match_center, 0)
  }

  fun invalidateTranslationVisibility() {
    EventHeaderWidgetUtil.invalidateTranslationToggle(
      translationRecyclerView,
      headerUiEventListener
    )
  }

  /**
   * Stops when the current item is not a team header, or through the elvis return when no widget
   * is bound. Otherwise it resyncs the carousel height to the current item's measured height
   * without animation.
   */
  override fun onScrolled(dy: Int) {
    if (!scrollingHeaderVisible) return
    scrollWidget?.onScrolled(dy) ?: return
    invalidateContainerHeight(false)
  }

  /**
   * The colour is resolved against this view's context, and setTextOrMakeGone sets the tournament
   * name as the portrait title.
   */
  fun acceptToolbarState(toolbarState: EventToolbarState) {
    this.toolbarState = toolbarState
    setBackgroundColor(toolbarState.backgroundColor.get(context))

    toolbarPortraitTitle.setTextOrMakeGone(toolbarState.tournamentName)
  }

  /**
   * Visibility is switched on the list's parent container, and only when it differs. A state that
   * is neither Hidden nor Data leaves the view as it is.
   */
  fun acceptTabsState(state: EventTabsState) {
    if (state == EventTabsState.Hidden) {
      val parentView = eventTabsRecyclerView.parent as ViewGroup
      if (!parentView.isGone) parentView.visibility = View.GONE
    } else if (state is EventTabsState.Data) {
      val parentView = eventTabsRecyclerView.parent as ViewGroup
      if (!parentView.isVisible) parentView.visibility = View.VISIBLE
      EventHeaderWidgetUtil.refreshTabs(eventTabsRecyclerView, state, eventIncomingUiEventListener)
    }
  }

  /**
   * Mirrors acceptTabsState for the submarket anchors: Hidden hides the parent container, Data
   * shows it and refreshes the anchors, and any other state changes nothing.
   */
  fun acceptSubmarketState(state: EventSubmarketsState) {
    if (state == EventSubmarketsState.Hidden) {
      val parentView = anchorsRecyclerView.parent as ViewGroup
      if (!parentView.isGone) parentView.visibility = View.GONE
    } else if (state is EventSubmarketsState.Data) {
      val parentView = anchorsRecyclerView.parent as ViewGroup
      if (!parentView.isVisible) parentView.visibility = View.VISIBLE
      EventHeaderWidgetUtil.refreshSubmarkets(
        anchorsRecyclerView,
        state,
        onSubmarketAnchorClickListener,
        eventIncomingUiEventListener
      )
    }
  }

  /**
   * Throws unless init has run. An empty pickerItems list hides the picker; otherwise the picker
   * is shown and receives the items, and then the audio controls and carousel are refreshed.
   */
  fun acceptTranslationState(
    state: EventHeaderState,
  ) {
    ensureInitialization()

    this.state = state

    if (state.pickerItems.isEmpty()) {
      if (!translationPickerWidget.isGone) translationPickerWidget.visibility = View.GONE
    } else {
      if (!translationPickerWidget.isVisible) translationPickerWidget.visibility = View.VISIBLE
      translationPickerWidget.acceptState(state.pickerItems)
    }
    acceptAudioTranslationState(state)

    EventHeaderWidgetUtil.refreshTranslations(
      translationRecyclerView,
      state,
      toolbarState?.backgroundColor,
      clock,
      ::onWidgetBindListener,
      onSignInClickListener,
      ::onTranslationReloadClickListener,
      {
        headerUiEventListener(InternalEventHeaderUiEvent.AutoPlayVideoStart)
      },
      {
        // Which event is sent depends on whether the context currently has picture-in-picture
        // permission.
        if (context.hasPictureInPicturePermission()) {
          headerUiEventListener(OnPiPModeClicked.OpenPiPMode)
        } else {
          headerUiEventListener(OnPiPModeClicked.ShowPermissionNotification)
        }
      },
      {
        headerUiEventListener(OnFullscreenModeClicked)
      },
      {
        headerUiEventListener(OnFullscreenClosedMessageReceived)
      },
      {
        headerUiEventListener(OnEnableTranslationClicked)
      },
      { isMuted ->
        headerUiEventListener(OnTranslationMuteClicked(isMuted))
      },
      { periodsStats ->
        headerUiEventListener(OnPeriodStatsClicked(periodsStats))
      },
      {
        headerUiEventListener(OnStatsClicked)
      },
      onOpenDepositClickListener,
      onPenaltyScrollCallback,
      onStatisticsScrollCallback,
    )
  }

  /**
   * These callbacks are initialised after the init block but are used only from
   * acceptTranslationState, after construction. The penalty callback passes its flag straight to
   * the layout manager.
   */
  private val onPenaltyScrollCallback = PenaltyScrollCallback { isHorizontalScrollEnabled ->
    layoutManager.canScrollHorizontally = isHorizontalScrollEnabled
  }

  /**
   * The flag is inverted: when vertical scrolling is enabled inside the statistics, horizontal
   * paging is turned off, and the reverse.
   */
  private val onStatisticsScrollCallback =
    StatisticsScrollCallback { isVerticalScrollEnabled ->
      layoutManager.canScrollHorizontally = isVerticalScrollEnabled.not()
    }

  fun acceptNoise(noiseState: NoiseState) = audioTranslationActionWidget.acceptNoise(noiseState)

  /**
   * Does nothing before the first translation state. When no Simple item matches, -1 is passed on
   * to blinkItem.
   */
  fun blinkTranslationTab(translationType: TranslationType) {
    state?.let { state ->
      state.pickerItems?.let { pickerItems ->
        translationPickerWidget.blinkItem(indexOfTranslation(pickerItems, translationType))
      }
    }
  }

  /**
   * The audio widget is always made visible. The new-feature icon needs both the onboarding flag
   * and audioTranslationState.shouldShow(), and the marker needs isAudioLabelVisible together with
   * the same check.
   */
  private fun acceptAudioTranslationState(state: EventHeaderState) {
    if (!audioTranslationActionWidget.isVisible) audioTranslationActionWidget.visibility = View.VISIBLE
    audioTranslationActionWidget.acceptState(state.eventViewAudioTranslationState.audioTranslationState)

    val eventViewAudioTranslationState = state.eventViewAudioTranslationState
    audioNewFeatureIcon.also { view ->
      val showNewFeature =
        eventViewAudioTranslationState.onboardingInfo.shouldShow && eventViewAudioTranslationState.audioTranslationState.shouldShow()
      if (showNewFeature) {
        if (!view.isVisible) view.visibility = View.VISIBLE
      } else if (!view.isGone) {
        view.visibility = View.GONE
      }
    }

    audioTranslationMarkerIv.also { view ->
      val showAudioTranslationMarker =
        eventViewAudioTranslationState.isAudioLabelVisible && eventViewAudioTranslationState.audioTranslationState.shouldShow()
      if (showAudioTranslationMarker) {
        if (!view.isVisible) view.visibility = View.VISIBLE
      } else if (!view.isGone) {
        view.visibility = View.GONE
      }
    }
  }

  /**
   * Only Simple items can match, so [Other, Simple(X)] searched for X gives 1, and a list with no
   * matching Simple item gives -1.
   */
  private fun indexOfTranslation(
    pickerItems: List<TranslationPickerItem>,
    translationType: TranslationType,
  ): Int {
    return pickerItems.indexOfFirst { item ->
      when (item) {
        is TranslationPickerItem.Simple -> item.translationType == translationType
        else -> false
      }
    }
  }

  /**
   * Clears the carousel models; other parts of the header keep their state.
   */
  fun clearTranslation() {
    translationRecyclerView.clear()
  }

  /**
   * Reports bindingAdapterPosition of the first completely visible item. It returns silently when
   * the layout manager is not linear, the position is -1, or no EpoxyViewHolder is bound there.
   */
  private fun invalidateSelectedTranslationItem() {
    val layoutManager = translationRecyclerView.layoutManager as? LinearLayoutManager
    val currentPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
    if (currentPosition == null || currentPosition == -1) return

    val viewHolder =
      translationRecyclerView.findViewHolderForAdapterPosition(currentPosition) as? EpoxyViewHolder
    viewHolder?.let {
      headerUiEventListener(OnTranslationItemChanged(it.bindingAdapterPosition))
    } ?: return
  }

  /**
   * Team header models keep scroll forwarding enabled and all other models disable it. The target
   * height is the item's measuredHeight, and animation is used only when isAnimate is set and this
   * is not the first sync.
   */
  private fun invalidateContainerHeight(isAnimate: Boolean = true) {
    val layoutManager = translationRecyclerView.layoutManager as? LinearLayoutManager
    val currentPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
    if (currentPosition == null || currentPosition == -1) return

    val viewHolder =
      translationRecyclerView.findViewHolderForAdapterPosition(currentPosition) as? EpoxyViewHolder
    viewHolder?.let {
      when (viewHolder.model) {
        is EventSingleTeamEpoxyModel, is EventFullTeamEpoxyModel ->
          resetHeaderState(
            true,
            viewHolder.itemView.measuredHeight,
            isAnimate && !isFirstInvalidateContainerHeight
          )
        else ->
          resetHeaderState(
            false,
            viewHolder.itemView.measuredHeight,
            isAnimate && !isFirstInvalidateContainerHeight
          )
      }
      // Cleared only on this path, so calls that found no holder keep the next successful sync
      // unanimated.
      isFirstInvalidateContainerHeight = false
    } ?: return
  }

  /**
   * True for the loading, HLS and web translation models, and false for anything else, such as a
   * team header.
   */
  private fun invalidateTranslationSelection() {
    val layoutManager = translationRecyclerView.layoutManager as? LinearLayoutManager
    val currentPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
    if (currentPosition == null || currentPosition == -1) return

    val viewHolder =
      translationRecyclerView.findViewHolderForAdapterPosition(currentPosition) as? EpoxyViewHolder
    viewHolder?.let {
      val model = it.model
      onTranslationSelected(model is EventLoadingEpoxyModel || model is HlsTranslationWithMetaInfoEpoxyModel || model is WebTranslationEpoxyModel)
    } ?: return
  }

  /**
   * Animates from the current height to the target over 200 ms, for example from 300 to 420 px,
   * setting the layout height on each frame. A height of 0 means the carousel has not been laid
   * out, so the target is applied directly instead.
   */
  private fun resetHeaderState(
    isHeaderItemScrolling: Boolean,
    height: Int,
    isAnimate: Boolean,
  ) {
    scrollingHeaderVisible = isHeaderItemScrolling

    // Cancelled first so that an earlier animation cannot keep writing old heights over the new
    // target.
    changeHeightAnimator?.cancel()
    if (isAnimate && translationRecyclerView.height > 0) {
      changeHeightAnimator = ValueAnimator.ofInt(translationRecyclerView.height, height).apply {
        addUpdateListener { animator ->
          val value = animator.animatedValue as Int
          translationRecyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = value
          }
        }
      }.also {
        it?.duration = 200L
        it?.start()
      }
    } else {
      translationRecyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
        this.height = height
      }
    }
  }

  /**
   * Registering the same widget again does nothing, and a different widget replaces the previous
   * one, so only the latest receives deltas.
   */
  internal fun onWidgetBindListener(
    widget: IOrdinateDeltaScrollListener,
  ) {
    if (this.scrollWidget == widget) return
    this.scrollWidget = widget
  }

  /**
   * Passed to refreshTranslations as a function reference and turns a reload click into
   * ReloadTranslations.
   */
  internal fun onTranslationReloadClickListener() {
    headerUiEventListener(ReloadTranslations)
  }

  /**
   * Every listener defaults to a no-op, so events that fire before the host assigns one are
   * dropped.
   */
  var onSignInClickListener: () -> Unit = {}
  var onOpenDepositClickListener: () -> Unit = {}
  var headerUiEventListener: (InternalEventHeaderUiEvent) -> Unit = {}
  var eventIncomingUiEventListener: (EventIncomingUiEvent) -> Unit = {}
  var onSubmarketAnchorClickListener: (EventSubmarketAnchorVO) -> Unit = {}
  var onTranslationSelected: (Boolean) -> Unit = {}

  /**
   * Must be called before acceptTranslationState, which checks that the clock is set.
   */
  fun init(
    clock: IClock,
  ) {
    this.clock = clock
  }

  /**
   * check throws IllegalStateException with this message when init has not run.
   */
  private fun ensureInitialization() {
    check(::clock.isInitialized) { "You must initialize clock" }
  }
}
