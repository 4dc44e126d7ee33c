/*
 * Shows a horizontal strip of banners in a ViewPager2 and can advance it automatically on a timer.
 * The host must call init to create the adapter, then push data through acceptBannersState, which
 * submits the list and, when auto-scroll is on, moves the pager to a cyclic start position once
 * per list kind (with or without a loyalty banner). handleLoop, touch events and detaching from
 * the window start or stop a self-rescheduling main-thread runnable that moves one page per
 * interval. The interval and the auto-scroll mode come from the last accepted state.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.commons.ui.vo.BannersState
import com.meldalor.loyalty.commons.ui.vo.BannersState.BannersAutoScrollState
import com.meldalor.loyalty.commons.ui.widget.banners.BannersUtils
import com.meldalor.loyalty.commons.ui.widget.banners.IBannersViewPager
import com.meldalor.loyalty.impl.fon.R

/**
 * Implements IBannersViewPager over an inflated layout whose pager is styled in the init block so
 * neighbouring banners stay partly visible.
 */
class BannersWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr), IBannersViewPager {

    /**
     * Created only in init; canLoop checks isInitialized, but acceptBannersState expects init to
     * have run first.
     */
    private lateinit var adapter: BannerAdapter
    private var onBannerClickedCallback: ((String, String, String?) -> Unit)? = null
    private var onBannerCloseClickedCallback: ((String) -> Unit)? = null

    /**
     * Records that the pager was already moved to the cyclic start for a list containing a loyalty
     * banner; setting one of the two flags clears the other, so switching list kind centers again.
     */
    @Volatile
    private var positionWithLoyaltyWasCentered = false

    @Volatile
    private var positionWithoutLoyaltyWasCentered = false

    /**
     * Prevents startLoop from posting a second runnable while one is pending.
     */
    private var isLooping: Boolean = false
    private var scrollingInterval = DEFAULT_DELAY_MILLIS
    private var currentAutoScrollState: BannersAutoScrollState = BannersAutoScrollState.Disabled

    /**
     * Main looper, so handleScroll touches the pager on the UI thread.
     */
    private val loopingHandler = Handler(Looper.getMainLooper())

    private val loopingRunnable = Runnable { handleScroll() }

    private val bannersViewPager: ViewPager2
    init {
        LayoutInflater.from(context).inflate(R.layout.v_banners, this, true)
        bannersViewPager = findViewById(R.id.banners_view_pager)

        // The first child of ViewPager2 is its internal RecyclerView; side padding with
        // clipToPadding off lets the adjacent pages show inside the padding.
        with(bannersViewPager.getChildAt(0) as RecyclerView) {
            setPadding(
                dip(DEFAULT_HOR_PADDING),
                0,
                dip(DEFAULT_HOR_PADDING),
                0
            )

            val decorator = EpoxyItemSpacingDecorator()
            decorator.setPxBetweenItems(dip(DEFAULT_BANNERS_SPACING))
            addItemDecoration(decorator)

            clipToPadding = false
            clipChildren = false

            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    override fun init(
        onBannerClickedCallback: (String, String, String?) -> Unit,
        onBannerCloseClickedCallback: (String) -> Unit
    ) {
        this.onBannerClickedCallback = onBannerClickedCallback
        this.onBannerCloseClickedCallback = onBannerCloseClickedCallback
        adapter = BannerAdapter(onBannerClickedCallback, onBannerCloseClickedCallback).apply {
            // Scroll state is restored only after the adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        bannersViewPager.adapter = adapter
    }

    override fun acceptBannersState(bannersState: BannersState) {
        // Kept for handleLoop and for resuming after touch.
        currentAutoScrollState = bannersState.autoScrollState

        // Enabled - infinite scrolling
        // Disabled - scrolling is off, just display items
        when (val autoScrollState = bannersState.autoScrollState) {
            is BannersAutoScrollState.Disabled -> {
                // A single banner is shown without cyclic scrolling
                if (bannersState.banners.size == 1 && adapter.isCyclic) {
                    // Clearing both flags means a later Enabled state centers again.
                    positionWithLoyaltyWasCentered = false
                    positionWithoutLoyaltyWasCentered = false
                    bannersViewPager.setCurrentItem(0, false)
                    adapter.isCyclic = false
                }

                val hasLoyaltyBannerNow = bannersState.banners.any { it is LoyaltyEntityVO.Banner }
                val hasLoyaltyBannerBefore = adapter.currentList.any { it is LoyaltyEntityVO.Banner }
                if (hasLoyaltyBannerNow && !hasLoyaltyBannerBefore) {
                    // A loyalty banner that has just appeared resets to the first page; the post
                    // runs after the diff has been applied and laid out.
                    adapter.submitList(bannersState.banners) {
                        bannersViewPager.post {
                            bannersViewPager.setCurrentItem(0,false)
                        }
                    }
                } else {
                    // An empty list is ignored, so the previous banners stay on screen.
                    if (bannersState.banners.isNotEmpty()) {
                        adapter.submitList(bannersState.banners)
                    }
                }
            }

            is BannersAutoScrollState.Enabled -> {
                scrollingInterval = autoScrollState.showTimeMillis

                val hasLoyaltyBannerNow = bannersState.banners.any { it is LoyaltyEntityVO.Banner }
                val hasLoyaltyBannerBefore = adapter.currentList.any { it is LoyaltyEntityVO.Banner }
                when {
                    hasLoyaltyBannerNow && !hasLoyaltyBannerBefore -> {
                        adapter.submitList(bannersState.banners) {
                            // Set inside the commit callback, so it changes only after the new
                            // list is applied.
                            adapter.isCyclic = true
                            if (!positionWithLoyaltyWasCentered) {
                                bannersViewPager.post {
                                    bannersViewPager.setCurrentItem(
                                        BannersUtils.getCyclicInitialPosition(adapter.currentList.size),
                                        false
                                    )
                                }

                                // Set right away, although the page change itself runs later in
                                // the posted block.
                                positionWithLoyaltyWasCentered = true
                                positionWithoutLoyaltyWasCentered = false
                            }
                        }
                    }
                    // This branch also runs when the loyalty banner is still present, and then
                    // centers only if neither flag that applies is set.
                    bannersState.banners.isNotEmpty() -> adapter.submitList(bannersState.banners) {
                        adapter.isCyclic = true
                        // Example: the loyalty banner disappears, so hasLoyaltyBannerNow is false
                        // and positionWithoutLoyaltyWasCentered is false; the pager centers and
                        // the flags swap. A second such update skips centering.
                        if (!positionWithoutLoyaltyWasCentered && !(hasLoyaltyBannerNow && positionWithLoyaltyWasCentered)) {
                            bannersViewPager.post {
                                bannersViewPager.setCurrentItem(
                                    BannersUtils.getCyclicInitialPosition(adapter.currentList.size),
                                    false
                                )
                            }

                            positionWithoutLoyaltyWasCentered = true
                            positionWithLoyaltyWasCentered = false
                        }
                    }
                }
            }
        }
    }

    override fun handleLoop(isVisible: Boolean) {
        // Any state other than Enabled, or being hidden, stops the timer.
        if (isVisible && currentAutoScrollState is BannersAutoScrollState.Enabled) startLoop() else stopLoop()
    }

    private fun startLoop() {
        // Needs more than one banner; with a single banner nothing is posted and isLooping stays
        // false.
        if (!isLooping && canLoop()) {
            loopingHandler.postDelayed(loopingRunnable, scrollingInterval)
            isLooping = true
        }
    }

    private fun stopLoop() {
        if (isLooping) {
            loopingHandler.removeCallbacks(loopingRunnable)
            isLooping = false
        }
    }

    private fun handleScroll() {
        if (canLoop()) {
            // Moves forward by one page with animation and never wraps the index.
            bannersViewPager.setCurrentItem(bannersViewPager.currentItem + 1, true)
            // Each tick schedules the next one. When canLoop turns false, the chain stops and
            // isLooping is cleared, so a later startLoop can begin it again.
            loopingHandler.postDelayed(loopingRunnable, scrollingInterval)
        } else {
            // Clearing the flag lets a later startLoop begin the chain again.
            isLooping = false
        }
    }

    private fun canLoop(): Boolean {
        return ::adapter.isInitialized && adapter.currentList.size > 1
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // A press or drag pauses auto-scroll, and release or cancel resumes it, but only in
            // Enabled mode.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> stopLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE ->
                if (currentAutoScrollState is BannersAutoScrollState.Enabled) startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending runnable so it does not run after the view has left the window.
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun removeScrollingCallbacks() {
        // Unlike stopLoop, removes callbacks even when isLooping is false.
        loopingHandler.removeCallbacks(loopingRunnable)
        isLooping = false
    }

    private companion object {
        /**
         * The delay is in milliseconds; the padding and spacing are dp values that dip converts to
         * pixels.
         */
        const val DEFAULT_DELAY_MILLIS = 3000L
        const val DEFAULT_HOR_PADDING = 16
        const val DEFAULT_BANNERS_SPACING = 12
    }

}
