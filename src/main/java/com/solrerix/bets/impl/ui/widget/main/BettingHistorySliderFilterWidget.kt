/*
 * Hosts a category slide picker for bet-type filters and places a BettingHistoryFilterThumb inside
 * the picker's thumb. Picker callbacks funnel into selectFilter, which updates the thumb on every
 * change but reports to onFilterSelected only for final selections. Thumb idleness toggles the
 * background view and is forwarded to onFilterIdleChanged. Callers register callbacks and push the
 * filter list, and an optional listener hears every visibility change.
 */
package com.solrerix.bets.impl.ui.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.ui.core.common.ext.invisible
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePicker
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePickerCallback

internal class BettingHistorySliderFilterWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	internal val filterThumb: BettingHistoryFilterThumb
	private val filterWidget: CategorySlidePicker
	private val filterBg: View

	private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

	private var onFilterSelected: (bettingHistoryFilter: BetTypeFilterVO) -> Unit = {}
	private var onFilterIdleChanged: (Boolean) -> Unit = {}

	val filterView: View
		get() = filterWidget

	fun getFilterThumb(): View = filterThumb

	init {
		LayoutInflater
		  .from(context)
		  .inflate(R.layout.v_betting_history_filter_widget, this, true)

		filterThumb = BettingHistoryFilterThumb(context)
		filterWidget = findViewById(R.id.category_slider_picker)
		filterBg = findViewById(R.id.category_slider_bg)

		// The thumb fills the picker's thumb container, so sizes reported through
		// setOnThumbSizeChangedCallback follow the picker's thumb.
		filterWidget.getThumb().addView(
		  filterThumb,
		  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		)
		filterWidget.addCallback(object : CategorySlidePickerCallback {
			override fun onIntermediaryTargetingCategoryChanged(category: Category) {
				selectFilter(category.payload, false)
			}

			override fun onCategorySelected(category: Category, isFinalSelection: Boolean) {
				selectFilter(category.payload, isFinalSelection)
			}

			// Tapping the thumb resets to the All filter as a final selection, so onFilterSelected
			// receives All.
			override fun onThumbSingleTapUp() {
				selectFilter(BetTypeFilterVO.All, true)

				filterBg.invisible()
			}

			// The background shows only while the thumb is not idle, and hides again once it
			// settles.
			override fun onThumbIsIdleChanged(isIdle: Boolean) {
				if (isIdle) {
					filterBg.invisible()
				} else {
					filterBg.visible()
				}

				onFilterIdleChanged(isIdle)
			}
		})
	}

	fun setOnFilterSelectedCallback(onFilterSelected: (filter: BetTypeFilterVO) -> Unit) {
		this.onFilterSelected = onFilterSelected
	}

	fun setOnFilterIdleChanged(onFilterChanged: (isIdle: Boolean) -> Unit) {
		onFilterIdleChanged = onFilterChanged
	}

	fun setOnThumbSizeChangedCallback(onSizeChangedListener: (w: Int, h: Int) -> Unit) {
		filterThumb.setOnSizeChangedCallback(onSizeChangedListener)
	}

	fun updateAvailableFilters(filters: List<BetTypeFilterVO>) {
		// With zero or one filter the picker keeps whatever categories it already had; a list of
		// two filters yields two categories, each labelled by its resolved name and carrying the
		// filter as payload.
		if (filters.size > 1) {
			val asCategories = filters.map {
				Category(it.filterName.get(context), payload = it)
			}

			filterWidget.acceptCategories(asCategories)
		}
	}

	fun selectFilter(
	    filter: Any,
	    isFinalSelection: Boolean
	) {
		// Category payloads are untyped, so any payload that isn't a BetTypeFilterVO is silently
		// ignored.
		if (filter !is BetTypeFilterVO) return

		filterThumb.selectFilter(filter, isFinalSelection)

		if (isFinalSelection) {
			onFilterSelected(filter)
		}
	}

	fun setOnVisibilityChangedListener(
	    listener: OnVisibilityChangedListener?,
	    invokeImmediatelyWithCurrentValue: Boolean = true
	) {
		onVisibilityChangedListener = listener

		// By default the new listener at once receives the current visibility instead of waiting
		// for the next change.
		if (invokeImmediatelyWithCurrentValue) {
			listener?.onVisibilityChanged(this, visibility)
		}
	}

	/**
	 * Every call is reported after the view applies it, even when the value hasn't changed.
	 */
	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)

		onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
	}
}
