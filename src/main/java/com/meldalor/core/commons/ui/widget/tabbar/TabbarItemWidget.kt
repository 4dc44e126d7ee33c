/*
 * Draws one tab as an icon, label and marker stacked vertically from v_tabbar_item. Colors and
 * starting content are read from theme attributes at construction, and acceptState can later
 * replace the content from a TabbarItemVO. Setting isActive switches the icon tint and text color
 * between the normal and active pairs.
 */
package com.meldalor.core.commons.ui.widget.tabbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.commons.R

class TabbarItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val icon : ImageView
    private val text : TextView
    private val marker : ImageView

    /**
     * Resolved once in init; gray is the default for normal and black for active when the style
     * leaves them out.
     */
    private var iconTint : Int = 0
    private var iconTintActive : Int = 0
    private var textColor : Int = 0
    private var textColorActive : Int = 0

    var isActive : Boolean = false
        set(value) {
            field = value
            // Every assignment reapplies colors, even one that sets the same value again.
            updateActiveState(isActive)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_tabbar_item, this, true)

        icon = requireViewById(R.id.icon)
        text = requireViewById(R.id.text)
        marker = requireViewById(R.id.marker)

        orientation = VERTICAL

        // defStyleRes lets TabbarWidget pass its tab style, so tabs built in code get colors
        // without XML attributes.
        var a = context.theme.obtainStyledAttributes(attrs, R.styleable.TabbarItemWidget, defStyleAttr, defStyleRes)
        val iconSrc = a.getResourceId(R.styleable.TabbarItemWidget_tiw_iconSrc, 0)
        iconTint = a.getColor(R.styleable.TabbarItemWidget_tiw_iconTint, Color.GRAY)
        iconTintActive = a.getColor(R.styleable.TabbarItemWidget_tiw_iconTintActive, Color.BLACK)
        val textValue = a.getString(R.styleable.TabbarItemWidget_tiw_text)
        textColor = a.getColor(R.styleable.TabbarItemWidget_tiw_textColor, Color.GRAY)
        textColorActive = a.getColor(R.styleable.TabbarItemWidget_tiw_textColorActive, Color.BLACK)
        val markerIsNeeded = a.getBoolean(R.styleable.TabbarItemWidget_tiw_marker, false)
        a.recycle()

        icon.setImageResource(iconSrc)
        text.text = textValue
        // An unneeded marker is gone rather than invisible, so it takes no space.
        if(markerIsNeeded) marker.isVisible = true else marker.isGone = true

        // The setter never runs for the initial false, so without this call the tints would stay
        // unset.
        updateActiveState(isActive)
    }

    fun acceptState(viewObject: TabbarItemVO) {
        viewObject.icon.into(icon)
        text.setText(viewObject.text)
        if(viewObject.markerIsNeeded) marker.isVisible = true else marker.isGone = true

        // New content keeps the current active state and its colors.
        updateActiveState(isActive)
    }

    private fun updateActiveState(isActive:Boolean){
        if(isActive) {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconTintActive))
            text.setTextColor(textColorActive)
        }
        else {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconTint))
            text.setTextColor(textColor)
        }
    }
}
