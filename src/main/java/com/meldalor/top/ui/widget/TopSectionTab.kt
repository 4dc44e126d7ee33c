/*
 * Shows a tab as an icon above a title, inflated from a layout and padded by 8dp on each side.
 * Selection is shown only through the tab's alpha, and the title is read back from its TextView
 * rather than stored separately.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import org.jetbrains.anko.dip

class TopSectionTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconIv: ImageView
    private val titleTv: TextView

    /**
     * The initial 0 is stored without running the setter, so no image is applied until a value is
     * assigned.
     */
    var iconResId: Int = 0
        set(value) {
            field = value
            iconIv.setImageResource(field)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_top_section, this, true)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        dip(8).also {
            setPadding(it, it, it, it)
        }

        iconIv = findViewById(R.id.v_top_section_icon)
        titleTv = findViewById(R.id.v_top_section_title)
    }

    var title: String
        get() = titleTv.text.toString()
        set(value) {
            titleTv.text = value
        }

    fun setTabSelected(isSelected: Boolean) {
        // Unselected tabs stay at 0.7 alpha, so they remain visible but dimmer than the selected
        // one.
        alpha = if (isSelected) 1.0f else 0.7f
    }
}
