/*
 * Runs a search screen: a text field built into the toolbar sends each edit to the view model, and
 * the fragment observes the view model's LiveData to show or hide the toolbar's progress and clear
 * views and to rebuild two Epoxy lists, the horizontal search targets in the app bar and the
 * results list with double sticky headers. createToolbar assigns the toolbar views, createUi binds
 * the layout views and builds the bet sheet, unauthorized-controls, footer and restriction
 * delegates, and setupUi registers the observers, which use those lateinit views, so both builders
 * must have run first. The internal click handlers forward item clicks from the list updaters to
 * the view model.
 */
package com.meldalor.search.impl.fon.ui.view

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.ext.visibleOrGone
import com.solrerix.ui.core.common.ext.setSelectableActionBarItemBackground
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.ui.util.getPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.contract.CoordinatorLayoutFragmentViewBuilder
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.contract.IFragmentViewBuilder
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.impl.fon.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.impl.fon.filter.LiveOnlyFilterWidget
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.search.impl.R
import com.meldalor.search.impl.fon.ui.holder.EventVO
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO
import com.meldalor.search.impl.fon.ui.holder.TournamentVO
import com.meldalor.search.impl.fon.ui.viewmodel.ISearchViewModel
import com.meldalor.search.impl.fon.ui.viewmodel.SearchViewModel
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), IUnauthorizedControlsHost {

    val payload: SearchPayload by getPayload()

    internal lateinit var searchResultsRcv: DoubleStickyHeaderEpoxyRecyclerView
    private lateinit var appBarLayout: AppBarLayout
    internal lateinit var targetsRcv: EpoxyRecyclerView
    private lateinit var targetsDivider: View
    private lateinit var liveOnlyFilterWidget: LiveOnlyFilterWidget
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget

    private lateinit var restrictionWidget: RestrictionWidgetContainer

    private lateinit var editText: TextInputEditText
    private lateinit var loadingWidget: FancyProgressBar
    private lateinit var cleanButton: AppCompatImageView
    private lateinit var textWatcher: TextWatcher
    private lateinit var toolbar: Toolbar

    /**
     * Read by createToolbar and set to false once the toolbar is built, so the keyboard is
     * requested only the first time this fragment instance builds its toolbar.
     */
    private var shouldKeyboardBeRequested = true


    private lateinit var ceilingViewProvider: TimerIndicatorCeilingViewProvider
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    override val isCanShowUnauthorizedControls: Boolean = true

    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var clock: IClock

    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate

    /**
     * A single view pool per fragment instance. Any lists that are given it can reuse each other's
     * detached item views instead of inflating new ones.
     */
    internal val quoteSharedPool = RecyclerView.RecycledViewPool()


    override fun createViewBuilder(): IFragmentViewBuilder =
        CoordinatorLayoutFragmentViewBuilder(R.id.app_bar_layout, 5)

    override val viewModelClass: KClass<out ViewModel> get() = SearchViewModel::class

    /**
     * Creates the ceiling provider before the screen appearance is returned. The updateInterval
     * and favouriteTeamFlags observers in setupUi use it, so this must run before they emit.
     */
    override fun getDefaultScreenAppearance(): ScreenAppearance {
        ceilingViewProvider = TimerIndicatorCeilingViewProvider()
        return super.getDefaultScreenAppearance().copy(
            statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(
                ceilingViewProvider
            )
        )
    }

    /**
     * The title is blank because the toolbar's space is taken by the search field that
     * createToolbar adds.
     */
    override fun toolbarParams(): ToolbarParams = ToolbarParams(title = "")


    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The root is later cast to ViewGroup for the
        // unauthorized-controls delegate, so the layout root must be a ViewGroup.
        val view = inflater.inflate(R.layout.f_search, container, false)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        // The targets list and its divider live inside the app bar, so they are looked up there
        // rather than in the whole layout.
        targetsRcv = appBarLayout.findViewById(R.id.search_targets_rcv)
        targetsDivider = appBarLayout.findViewById(R.id.search_targets_divider)
        searchResultsRcv = view.findViewById(R.id.search_results_rcv)
        liveOnlyFilterWidget = view.findViewById(R.id.live_only_widget)
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        restrictionWidget = view.findViewById(R.id.restriction_widget)

        // Puts 4dp of spacing between target items.
        targetsRcv.addItemDecoration(
            SimpleSpacingItemDecoration(
                orientation = 0,
                spacing = requireContext().dip(4),
            )
        )
        // With no item animator, target updates appear at once instead of animating.
        targetsRcv.itemAnimator = null
        // The results list's size does not depend on its adapter content, so changes to the data
        // do not force a layout of the whole list.
        searchResultsRcv.setHasFixedSize(true)
        // Any change of scroll state, including the start of a drag, hides the keyboard.
        searchResultsRcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                requireActivity().hideKeyboard()
            }
        })

        liveOnlyFilterWidget.setOnClickListener { viewModel.toggleLiveOnly() }
        // With invokeImmediatelyWithCurrentValue = true the margins are recomputed for the visibility the toggle starts
        // with, not only on later changes.
        liveOnlyFilterWidget.setOnVisibilityChangedListener(
            listener = object : OnVisibilityChangedListener {
                override fun onVisibilityChanged(view: View, visibility: Int) {
                    updateCouponBarMargins()
                }
            },
            invokeImmediatelyWithCurrentValue = true,
        )
        updateCouponBarMargins()

        // The view model is cast to each delegate interface it must implement; a missing interface
        // fails here with ClassCastException. The controls are 80dp tall and are shown because
        // isCanShowUnauthorizedControls is always true.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel as IUnauthorizedControlsVMDelegate,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        ).also { it.setControlsVisibility(isCanShowUnauthorizedControls) }
        // No deposit widget is passed. The overlay controller is null when the activity is not a
        // HasOverlayContainer or has no overlay container. observe starts the delegate's
        // subscriptions for the view lifecycle.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router = router,
            vmDelegate = viewModel as IBottomSheetBetVMDelegate,
            couponModeBar = couponModeBar,
            betBottomSheet = betBottomSheet,
            makeDepositWidget = null,
            fastBetBarWidget = fastBetBarWidget,
            restrictionWidget = restrictionWidget,
            unauthorizedControlsWidget = unauthorizedControlsWidget,
            appBarLayout = appBarLayout,
            applyChangesOverlayWidgetController = (requireActivity() as? HasOverlayContainer)?.getOverlayContainer()?.let {
                FonApplyChangesOverlayWidgetController(it)
            },
            inAppMessagingPopupsUC = inAppMessagingPopupsUC,
            taxInfoViewDelegate = taxInfoViewDelegate,
            unauthorizedControlsViewDelegate = unauthorizedControlsViewDelegate,
            signUpVMDelegate = viewModel as ISignUpVMDelegate,
            systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate
        ).also { it.observe(viewLifecycleOwner) }
        // Built without a footer widget. The delegate is kept in an internal field for other code
        // in this module.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )
        // Restrictions opened from here use the modal screen role.
        restrictionAgent.setup(
            SearchFragmentCreateUi6(LimitationsUtil),
            router,
            ScreenRole.Modal(),
            SearchFragmentCreateUi7(betBottomSheet)
        )
        // Restriction widgets are registered both on the bet sheet and on the standalone
        // container; any limitation is kept and the restriction is always shown.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainerHost = betBottomSheet,
            limitationStateFilter = SearchFragmentCreateUi8,
            shouldShowRestriction = SearchFragmentCreateUi9,
        )
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = SearchFragmentCreateUi10,
            shouldShowRestriction = SearchFragmentCreateUi11,
        )
        // The margin updater adjusts these two bars when the unauthorized controls change.
        marginUpdater.setUpdatableViews(listOf<FrameLayout>(couponModeBar, liveOnlyFilterWidget))
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Pads the bottom of the results list by the offset the bet sheet suggests for the view
        // beneath it, so the last rows can be scrolled clear of the sheet.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) { offset ->
            searchResultsRcv.setPadding(0, 0, 0, offset)
        }
        betBottomSheetDelegate.suggestedOffsetForDetachedAudioTranslationWidget.observe(viewLifecycleOwner) { offset ->
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(offset)
        }
        viewModel.headerState.observe(viewLifecycleOwner) { state ->
            loadingWidget.visibleOrGone { state.isLoading }
            cleanButton.visibleOrGone { state.cleanable }
            // The hit rect is enlarged again on each header state, measured against the toolbar.
            cleanButton.increaseHitRect(view.dip(12), toolbar)
        }
        // Each results state rebuilds both lists. Changing the toggle's visibility fires its
        // visibility listener, which recomputes the coupon bar width.
        viewModel.resultsState.observe(viewLifecycleOwner) { state ->
            updateSearchResults(state.items)
            updateSearchTargets(state.targets)
            liveOnlyFilterWidget.visibleOrGone { state.shouldShowLiveOnlyToggle }
        }
        viewModel.redirectPayload.observe(viewLifecycleOwner) { payload ->
            router.openScreen(payload)
        }
        viewModel.isShowingLiveOnly.observe(viewLifecycleOwner) { liveOnlyFilterWidget.updateState(it) }
        // Each tick moves the ceiling progress indicator. A refresh of the results is requested
        // only when the tick is flagged as needing fresh data.
        viewModel.updateInterval.observe(viewLifecycleOwner) { info ->
            ceilingViewProvider.setProgress(themeManager.themeId, info.percent)
            if (info.requiresDataUpdate) viewModel.refreshResults()
        }

        viewModel.bonusRestrictionInfo.observe(viewLifecycleOwner) { restrictionInfo ->
            handleBonusRestriction(restrictionInfo)
        }

        viewModel.favouriteTeamFlags.observe(viewLifecycleOwner) { teams ->
            ceilingViewProvider.acceptFlags(teams)
        }

        // Posted so that the scroll runs after the pending layout of new models. Offset 0 puts the
        // first item flush at the top. Nothing happens if the layout manager is not linear.
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            searchResultsRcv.post {
                (searchResultsRcv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * A null info is ignored; only non-null info reaches the agent.
     */
    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * doOnLayout runs at once if the toggle is already laid out, and otherwise after its next
     * layout, so its width is known. Example: a 1080px parent, a 300px toggle with 16px start and
     * end margins, and a 16px coupon start margin give 1080 - 300 - 16 - 16 - 16 = 732px. A toggle
     * that is not VISIBLE lets the bar match its parent.
     */
    private fun updateCouponBarMargins() {
        liveOnlyFilterWidget.doOnLayout { card ->
            couponModeBar.updateLayoutParams<ViewGroup.LayoutParams> {
                width = if (card.visibility == View.VISIBLE) {
                    couponModeBar.parent.let { it as ViewGroup }.width -
                        card.width -
                        card.marginStart -
                        card.marginEnd -
                        couponModeBar.marginStart
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * An empty list hides the targets row and its divider and skips building models.
     */
    private fun updateSearchTargets(items: List<SearchTargetVO>) {
        if (items.isEmpty()) {
            targetsRcv.gone()
            targetsDivider.gone()
            return
        }
        targetsRcv.visible()
        targetsDivider.visible()
        targetsRcv.withModels { SearchTargetsUpdater(items, this@SearchFragment)(this) }
    }

    /**
     * Animation stays on unless smoothResultsUpdateDisabled holds true; null counts as enabled.
     * This method only ever clears the animator and never sets it again.
     */
    private fun updateSearchResults(items: List<IViewObject>) {
        val withAnimation =
            viewModel.smoothResultsUpdateDisabled.value != true
        if(!withAnimation) {
            searchResultsRcv.itemAnimator = null
        }
        searchResultsRcv.withModelsSupportingDoubleSticky {
            SearchResultsUpdater(items, this@SearchFragment)(this)
        }
    }

    /**
     * Called by the targets updater. Forwards the chosen target.
     */
    internal fun onTargetClicked(option: SearchTargetVO.SearchTarget) {
        viewModel.selectSearchTarget(option)
    }

    /**
     * Expands or collapses the tournament through the view model, by its id.
     */
    internal fun onTournamentClickListener(tournamentVO: TournamentVO) {
        viewModel.toggleTournament(tournamentVO.tournamentId)
    }

    /**
     * Passes the prefetch info and line type along with the id so the view model can open the
     * event.
     */
    internal fun onEventClickListener(eventVO: EventVO) {
        viewModel.selectEvent(eventVO.eventId, eventVO.prefetchInfo, eventVO.lineType)
    }

    /**
     * The watcher is detached while the text is replaced, so afterTextChanged does not also fire
     * an unselected search. The cursor then moves to the end, and a single search runs with
     * isSelected = true.
     */
    internal fun onRecentQueryClickListener(query: String) {
        editText.hideKeyboard()
        editText.removeTextChangedListener(textWatcher)
        editText.setText(query)
        editText.setSelection(query.length)
        editText.addTextChangedListener(textWatcher)
        viewModel.search(query, isSelected = true)
    }

    internal fun onQuoteClickListener(quote: Quote) {
        viewModel.selectQuote(quote)
    }

    /**
     * The !! throws if the base class returns no toolbar. A horizontal row fills the toolbar. It
     * is as tall as the theme's toolbar height, or 56dp when that height is unavailable. The field
     * has weight 1 and takes whatever width the 16dp progress bar and 16dp clear icon leave.
     */
    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar {
        toolbar = super.createToolbar(toolbarParams)!!
        toolbar.addView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getToolbarHeight() ?: dip(56)
            )
            gravity = Gravity.CENTER_VERTICAL
            addView(TextInputEditText(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_TextInputEditText_Medium_Toolbar)
                // textCursorDrawable can only be set directly from API 29 (Q).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    textCursorDrawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_edit_cursor_color_toolbar_primary,
                        context.theme
                    )
                } else {
                    // Older platforms only expose the cursor drawable through a hidden field
                    val cursorDrawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorDrawableField.isAccessible = true
                    cursorDrawableField.set(this, R.drawable.bg_edit_cursor_color_toolbar_primary)
                }
                setHintTextColor(IColorVO.Attribute(R.attr.color_nav_secondary).get(context))
                background = null
                layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 1f }
                textSize = 20f
                hint = context.getString(R.string.search_placeholder)
                isFocusableInTouchMode = true
                isFocusable = true
                isSingleLine = true
                // Restores the view model's current text before the watcher is attached, so
                // restoring it does not start a search. orEmpty puts the cursor at 0 when the text
                // is null.
                setText(viewModel.currentSearchText)
                setSelection(viewModel.currentSearchText.orEmpty().length)
                // Every edit, typed or cleared, triggers a search with isSelected = false. The
                // other two callbacks are left empty.
                textWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        viewModel.search(s.toString(), isSelected = false)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
                addTextChangedListener(textWatcher)
                // Posted so that focus is requested once the field is attached. The keyboard opens
                // only if focus is actually granted.
                if (shouldKeyboardBeRequested) {
                    post {
                        if (requestFocus()) {
                            showKeyboard()
                        }
                    }
                }
                setTextColor(IColorVO.Attribute(R.attr.color_nav_primary_100))
                editText = this
            })
            // An 8dp start margin separates the progress indicator from the field. Its visibility
            // follows headerState.isLoading.
            addView(FancyProgressBar(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    dip(16),
                    dip(16)
                ).apply { updateMargins(left = dip(8)) }
                setColor(IColorVO.Attribute(R.attr.color_nav_icon).get(context))
                loadingWidget = this
            })
            // MarginLayoutParams here carries a 16dp start gap. The LinearLayout turns it into its
            // own params when the child is added.
            addView(AppCompatImageView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    dip(16),
                    dip(16)
                ).apply { updateMargins(left = dip(16)) }
                setImageResource(R.drawable.ic_remove_rounded)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_nav_icon).get(context))
                )
                setSelectableActionBarItemBackground()
                // Clearing the text triggers the watcher, which searches with an empty string.
                setOnClickListener { editText.editableText.clear() }
                cleanButton = this
            })
            // Adds 12dp to the clear button's touch area within the row. setupUi repeats this
            // against the toolbar on each header state.
            cleanButton.increaseHitRect(dip(12), this)
        })
        // Later toolbar rebuilds restore the text but do not pop the keyboard again.
        shouldKeyboardBeRequested = false
        return toolbar
    }

    /**
     * The controls' height listeners are kept by the unauthorized-controls delegate, so it must be
     * built in createUi before these are called.
     */
    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    companion object {
        /**
         * Stores the payload as a Parcelable in the fragment arguments under the key "payload", so
         * it survives the fragment being recreated.
         */
        fun instantiate(payload: SearchPayload): SearchFragment =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }
}
