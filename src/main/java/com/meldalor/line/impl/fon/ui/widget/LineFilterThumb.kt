package com.meldalor.line.impl.fon.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.R
import com.google.android.material.textview.MaterialTextView

/**
 * Thumb of the line filter picker: the name of an upcoming filter, the icon of a live one, and a
 * pressed look while a selection is not final yet (the thumb is being dragged).
 */
class LineFilterThumb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iv: ImageView = ImageView(context)
    private val tv: TextView = MaterialTextView(context)

    private val defaultIconColor = IColorVO.Attribute(R.attr.color_700).get(context)
    // Live and pressed icons share one tint.
    private val pressedIconColor = IColorVO.Attribute(R.attr.color_button_content).get(context)

    /**
     * Told the new width and height on every size change; empty until LineFilterWidget sets it.
     */
    var onSizeChangedCallback: (w: Int, h: Int) -> Unit = { _, _ -> }

    init {
        TextViewCompat.setTextAppearance(tv, R.style.LineFilterSectionThumbText)
        tv.gravity = Gravity.CENTER

        addView(iv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(tv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Starts in the default look: no filter, not dragged.
        updateState(null, false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedCallback.invoke(w, h)
    }

    /**
     * A selection that is not final yet shows the pressed look; the final one shows the filter.
     */
    fun selectFilter(filter: LineFilterFactory.Data?, isFinal: Boolean) {
        updateState(filter, !isFinal)
    }

    /**
     * The pressed state wins over any filter. Upcoming filters show text; live filters and no
     * filter show an icon.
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
            // Kinds other than VIDEO and MATCH_CENTER keep the icon set before.
            when (currentFilter.filterInfo) {
                EventLiveFilterInfo.VIDEO -> iv.setImageResource(R.drawable.ic_line_filter_video)
                EventLiveFilterInfo.MATCH_CENTER -> iv.setImageResource(R.drawable.ic_line_filter_mc)
                else -> Unit
            }
            iv.setColorFilter(pressedIconColor, PorterDuff.Mode.SRC_ATOP)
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
