/*
 * Filter thumb view that shows one of four looks: pressed while the user drags it, a text label
 * for an upcoming filter, a video or match-centre icon for a live filter, or a default filter icon
 * otherwise. The owner drives it through the drag callbacks and selectFilter. These store the
 * filter and the drag flag, then redraw through updateState. Size changes go to a replaceable
 * callback.
 */
package com.meldalor.line.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.line.ui.filter.LineFilterFactory
import com.google.android.material.textview.MaterialTextView

class LineFilterThumb @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * The icon sits centred at its own size and the label fills the whole view; after each
	 * updateState one of them is visible and the other invisible.
	 */
	private val iv: ImageView = ImageView(context)
	private val tv: TextView = MaterialTextView(context)

	/**
	 * True from a drag start until its finish or a single tap up; while true, every redraw uses
	 * the pressed look.
	 */
	private var isThumbManuallyScrolling = false
	/**
	 * Filter shown when not pressed; null selects the default look, and a drag start clears it.
	 */
	private var currentFilter: LineFilterFactory.Data? = null

	private val defaultIconColor = ColorVO.Attribute(R.attr.color_700).get(context)
	private val pressedIconColor = ColorVO.Attribute(R.attr.color_button_content).get(context)
	private val liveIconColor = ColorVO.Attribute(R.attr.color_button_content).get(context)

	/**
	 * Does nothing until setOnSizeChangedCallback replaces it.
	 */
	private var onSizeChangedListener: (w: Int, h: Int) -> Unit = { _, _ -> }

	init {
		TextViewCompat.setTextAppearance(tv, R.style.LineFilterSectionThumbText)
		tv.gravity = Gravity.CENTER

		addView(iv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
		addView(tv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

		// Runs with a null filter and not pressed, so the thumb starts in the default look.
		updateState(currentFilter, isThumbManuallyScrolling)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		onSizeChangedListener.invoke(w, h)
	}

	fun setOnSizeChangedCallback(onSizeChangedListener: (w: Int, h: Int) -> Unit) {
		this.onSizeChangedListener = onSizeChangedListener
	}

	/**
	 * Ends the pressed look but keeps the filter, so the stored filter shows again, or the default
	 * look if a drag start cleared it.
	 */
	fun onThumbSingleTapUp() {
		isThumbManuallyScrolling = false
		updateState(currentFilter, false)
	}

	fun onThumbIsManuallyScrollingStarted() {
		currentFilter = null
		isThumbManuallyScrolling = true
		updateState(currentFilter, true)
	}

	fun onThumbIsManuallyScrollingFinished(nextFilter: LineFilterFactory.Data) {
		currentFilter = nextFilter
		isThumbManuallyScrolling = false
		updateState(currentFilter, false)
	}

	/**
	 * During a drag the new filter is stored, but the pressed look stays until the drag ends, and
	 * the drag finish then overwrites it with nextFilter.
	 */
	fun selectFilter(filter: LineFilterFactory.Data?) {
		currentFilter = filter
		updateState(currentFilter, isThumbManuallyScrolling)
	}

	/**
	 * Branch order matters: pressed wins over any filter, then Upcoming shows its name text, Live
	 * shows an icon, and null or any other filter type falls back to the default icon.
	 */
	private fun updateState(currentFilter: LineFilterFactory.Data?, isThumbPressed: Boolean) {
		if (isThumbPressed) {
			setBackgroundResource(R.drawable.line_filter_thumb_pressed_bg)
			iv.setImageResource(R.drawable.ic_line_filter)
			iv.setColorFilter(pressedIconColor, PorterDuff.Mode.SRC_ATOP)
			if (!tv.isInvisible) tv.visibility = View.INVISIBLE
			if (!iv.isVisible) iv.visibility = View.VISIBLE
		} else if (currentFilter is LineFilterFactory.Data.Upcoming) {
			setBackgroundResource(R.drawable.line_filter_thumb_value_bg)
			tv.text = context.getString(currentFilter.nameResId)
			if (!tv.isVisible) tv.visibility = View.VISIBLE
			if (!iv.isInvisible) iv.visibility = View.INVISIBLE
		} else if (currentFilter is LineFilterFactory.Data.Live) {
			setBackgroundResource(R.drawable.line_filter_thumb_value_bg)
			// Other live filter kinds keep whatever image the icon already had; only the tint and
			// background change.
			when (currentFilter.filterInfo) {
				EventLiveFilterInfo.VIDEO -> iv.setImageResource(R.drawable.ic_line_filter_video)
				EventLiveFilterInfo.MATCH_CENTER -> iv.setImageResource(R.drawable.ic_line_filter_mc)
				else -> Unit
			}
			iv.setColorFilter(liveIconColor, PorterDuff.Mode.SRC_ATOP)
			if (!tv.isInvisible) tv.visibility = View.INVISIBLE
			if (!iv.isVisible) iv.visibility = View.VISIBLE
		} else {
			setBackgroundResource(R.drawable.line_filter_thumb_default_bg)
			iv.setImageResource(R.drawable.ic_line_filter)
			iv.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_ATOP)
			if (!tv.isInvisible) tv.visibility = View.INVISIBLE
			if (!iv.isVisible) iv.visibility = View.VISIBLE
		}
	}
}
