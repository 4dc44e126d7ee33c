/*
 * Wraps a horizontal RecyclerView, built in code, that shows bet carousel items through
 * BetInputCarouselAdapter. Item lists go straight to the adapter, and the adapter's event stream
 * is exposed unchanged. The other two methods only move the scroll position, one smoothly and one
 * instantly.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.BetInputCarouselAdapter
import com.meldalor.core.ui.view.adapter.decor.VerticalSpacingItemDecoration

import io.reactivex.Observable

import org.jetbrains.anko.dip

internal class BetInputCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val carouselLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val carouselAdapter = BetInputCarouselAdapter()
    private val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = carouselLayoutManager
        // With no item animator, adapter updates swap items in without change animations.
        itemAnimator = null
        adapter = carouselAdapter
        isNestedScrollingEnabled = false
        addItemDecoration(VerticalSpacingItemDecoration(spacing = dip(6)))
        // Turning off clipping lets items scroll through the 16dp side padding instead of being
        // cut off at its edge, while the first and last items still rest inside it.
        clipToPadding = false
        setPadding(dip(16), dip(8), dip(16), dip(8))
    }

    init {
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * This is a getter, so each read returns the adapter's current stream and nothing is cached in
     * this widget.
     */
    val rxUiEvents: Observable<InternalBetPlaceUIEvent>
        get() = carouselAdapter.rxUiEvents

    fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        carouselAdapter.update(items)
    }

    fun scrollToStart() {
        // Posting runs the scroll after work already queued on the view's handler, so it follows
        // any layout still pending from an update just before it.
        recyclerView.post {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    fun acceptIsVisibleToUser(isVisible: Boolean) {
        // Hiding jumps to the first item without animation, so the carousel comes back at its
        // start. Becoming visible changes nothing.
        if (!isVisible) {
            carouselLayoutManager.scrollToPosition(0)
        }
    }
}
