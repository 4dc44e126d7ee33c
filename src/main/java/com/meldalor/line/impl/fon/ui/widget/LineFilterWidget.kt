/*
 * Combines a category slide picker, a custom thumb and a background view into one line filter
 * control. Filter data items become picker categories, and picker callbacks route choices through
 * selectFilter, which updates the thumb every time but forwards only final choices to the
 * registered callback. The background is shown while the thumb is not idle and hidden when it is
 * idle or tapped. An optional listener is told of visibility changes.
 */
package com.meldalor.line.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePicker
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePickerCallback
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.R

class LineFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val filterWidget: CategorySlidePicker
    private val filterBg: View
    private val filterThumb: LineFilterThumb

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null
    /**
     * Defaults to a no-op, so selectFilter can call it before any callback is registered.
     */
    private var onFilterSelected: (LineFilterFactory.Data?) -> Unit = {}

    /**
     * Both this and pickerWidget return the same picker instance.
     */
    val filterView: View
        get() = filterWidget

    val pickerWidget: View
        get() = filterWidget

    init {
        LayoutInflater.from(context).inflate(R.layout.v_line_filter_widget, this, true)

        filterThumb = LineFilterThumb(context)
        filterWidget = findViewById(R.id.category_slider_picker)
        filterBg = findViewById(R.id.category_slider_bg)
        // The custom thumb fills the picker's thumb container, so its size follows the picker's
        // thumb.
        filterWidget.getThumb().addView(
            filterThumb,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        filterWidget.addCallback(object: CategorySlidePickerCallback{
            override fun onIntermediaryTargetingCategoryChanged(category: Category) {
                // Categories with a null payload are ignored, and a payload of any other type
                // falls through the when without effect.
                val filterData = category.payload ?: return
                when (filterData) {
                    is LineFilterFactory.Data -> selectFilter(filterData, isFinal = false)
                }
            }
            override fun onCategorySelected(category: Category, isFinal: Boolean) {
                val filterData = category.payload ?: return
                when (filterData) {
                    is LineFilterFactory.Data -> selectFilter(filterData, isFinal = isFinal)
                }
            }
            override fun onThumbSingleTapUp() {
                // Tapping the thumb clears the selection as final, so the callback receives null.
                selectFilter(null, isFinal = true)
                if(!filterBg.isInvisible)
                    filterBg.visibility = View.INVISIBLE
            }
            override fun onThumbIsIdleChanged(isIdle: Boolean) {
                when(isIdle){
                    true -> {
                        if(!filterBg.isInvisible)
                            filterBg.visibility = View.INVISIBLE
                    }
                    false -> {
                        if(!filterBg.isVisible)
                            filterBg.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    fun setLineType(lineType: LineType) {
        when (lineType) {
            // Only UPCOMING and LIVE adjust the text margins; other line types leave them as they
            // were.
            LineType.UPCOMING -> filterWidget.setTextHorizontalMargins(dip(6))
            LineType.LIVE -> filterWidget.setTextHorizontalMargins(dip(8))
            else -> Unit
        }
    }

    fun setOnFilterSelectedCallback(onFilterSelected: (LineFilterFactory.Data?) -> Unit) {
        this.onFilterSelected = onFilterSelected
    }

    fun setOnThumbSizeChangedCallback(onSizeChangedListener: (Int, Int) -> Unit) {
        filterThumb.onSizeChangedCallback = onSizeChangedListener
    }

    fun updateAvailableFilters(filters: List<LineFilterFactory.Data>) {
        // Lists with zero or one filter are ignored, so the picker keeps its previous categories;
        // for example, a single-item list never replaces three categories already shown.
        if (filters.size <= 1) {
            return
        }
        // Each category carries its data item as payload, which the picker callbacks check for
        // type before selecting it.
        filterWidget.acceptCategories(filters.map { Category(context.getString(it.nameResId), it) })
    }

    /**
     * While dragging, isFinal is false, so the thumb previews the target without notifying the
     * callback.
     */
    fun selectFilter(filter: LineFilterFactory.Data?, isFinal: Boolean) {
        filterThumb.selectFilter(filter, isFinal)
        if(isFinal)
            onFilterSelected(filter)
    }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?, invokeImmediatelyWithCurrentValue: Boolean = true) {
        onVisibilityChangedListener = listener
        // By default the new listener immediately receives the current visibility.
        if (invokeImmediatelyWithCurrentValue) {
            listener?.onVisibilityChanged(this, visibility)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The listener is notified on every call, even when the visibility value does not change.
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }
}
