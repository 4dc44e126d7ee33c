/*
 * Inflates a layout holding a category slide picker and a background view, and puts a thumb view
 * inside the picker's thumb so it fills it. Picker callbacks drive the rest. A tap on the thumb
 * clears the filter, and a final category selection picks that category's payload. Both go through
 * selectFilter, which updates the thumb first and then the registered callback. The background
 * shows while the thumb is not idle and hides when it is idle or tapped. Every visibility change
 * of the widget is also passed to an optional listener.
 */
package com.meldalor.line.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welmedor.categoryslidepicker.Category
import com.welmedor.categoryslidepicker.CategorySlidePicker
import com.welmedor.categoryslidepicker.CategorySlidePickerCallback
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.sdk.line.model.LineType

class LineFilterWidget
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Receives every thumb event and the selected filter, so it always mirrors what the picker and
    // the callers chose.
    private val filterThumb = LineFilterThumb(context)
    private val filterWidget: CategorySlidePicker<LineFilterFactory.Data>
    private val filterBg: View

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_line_filter_widget, this, true)

        filterWidget = findViewById(R.id.category_slider_picker)
        filterBg = findViewById(R.id.category_slider_bg)
        // MATCH_PARENT params make the thumb view take the full size of the picker's thumb
        // container.
        filterWidget.thumb.addView(
            filterThumb,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        filterWidget.addCallback(object : CategorySlidePickerCallback<LineFilterFactory.Data> {
            override fun onThumbSingleTapUp() {
                // A tap clears the selection: null reaches the thumb and onFilterSelected, then
                // the background is hidden as if the thumb were idle.
                selectFilter(null)
                filterThumb.onThumbSingleTapUp()
                if (!filterBg.isInvisible) filterBg.visibility = INVISIBLE
            }

            override fun onThumbIsManuallyScrollingStarted() = filterThumb.onThumbIsManuallyScrollingStarted()

            // On release the thumb gets the payload of the category the picker reports as next,
            // not the one it was on.
            override fun onThumbIsManuallyScrollingFinished(nextCategory: Category<LineFilterFactory.Data>) =
                filterThumb.onThumbIsManuallyScrollingFinished(nextCategory.payload)

            // The background is visible only while the thumb is not idle; the checks skip setting
            // a visibility the view already has.
            override fun onThumbIsIdleChanged(isIdle: Boolean) {
                if (!isIdle) {
                    if (!filterBg.isVisible) filterBg.visibility = VISIBLE
                } else {
                    if (!filterBg.isInvisible) filterBg.visibility = INVISIBLE
                }
            }

            // Selections with isFinal false are ignored, so the callback fires once per settled
            // choice, not for intermediate categories.
            override fun onCategorySelected(category: Category<LineFilterFactory.Data>, isFinal: Boolean) {
                if (isFinal) {
                    selectFilter(category.payload)
                }
            }
        })
    }

    // Only UPCOMING (6 dp) and LIVE (8 dp) change the text margins; any other type leaves the
    // picker's current margins as they are.
    fun setLineType(lineType: LineType) {
        when (lineType) {
            LineType.UPCOMING -> filterWidget.setTextHorizontalMargins(dip(6))
            LineType.LIVE -> filterWidget.setTextHorizontalMargins(dip(8))
            else -> {}
        }
    }

    // A no-op default lets selectFilter run before any callback is set; only one callback is held,
    // and each set replaces it.
    private var onFilterSelected: (LineFilterFactory.Data?) -> Unit = {}

    fun setOnFilterSelectedCallback(
        onFilterSelected: (LineFilterFactory.Data?) -> Unit,
    ) {
        this.onFilterSelected = onFilterSelected
    }

    fun setOnThumbSizeChangedCallback(onSizeChangedListener: (Int, Int) -> Unit) =
        filterThumb.setOnSizeChangedCallback(onSizeChangedListener)

    // Lists with zero or one entry are ignored, so the picker keeps its previous categories; two
    // filters become two categories, each named from its string resource and carrying the data as
    // payload.
    fun updateAvailableFilters(filters: List<LineFilterFactory.Data>) {
        if (filters.count() > 1) {
            filterWidget.acceptCategories(
                filters.map { Category(name = context.getString(it.nameResId), payload = it) }
            )
        }
    }

    // Also callable from outside, but then only the thumb and callback change; the picker's
    // position is not moved here.
    fun selectFilter(filter: LineFilterFactory.Data?) {
        filterThumb.selectFilter(filter)
        onFilterSelected.invoke(filter)
    }

    fun getPickerWidget(): View = filterWidget

    // With the default true, the listener at once receives the current visibility; passing null
    // stops notifications.
    fun setOnVisibilityChangedListener(
        listener: OnVisibilityChangedListener?,
        invokeImmediatelyWithCurrentValue: Boolean = true,
    ) {
        onVisibilityChangedListener = listener
        if (invokeImmediatelyWithCurrentValue) {
            listener?.onVisibilityChanged(this, visibility)
        }
    }

    // Notifies after super applies the value, on every call, even when the visibility did not
    // change.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }
}
