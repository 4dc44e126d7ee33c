/*
 * Base row for a navigation drawer. It fixes a horizontal, vertically centred layout with a
 * minimum height and side padding, and it reads an icon and a title from XML attributes.
 * Subclasses supply the actual icon and title views, and the attribute values are applied to them
 * only after the constructor finishes. Callers can dim the icon to show the item as inactive.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.utils.setSelectableBackground

abstract class AbstractDrawerMenuItem @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyle: Int = 0)
    : BaseLinearLayout(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.drawer_item_height)
        // The same dimension is used for left and right padding, and top and bottom are zero.
        setPadding(context.resources.getDimensionPixelSize(R.dimen.drawer_item_padding_vertical), 0,
                context.resources.getDimensionPixelSize(R.dimen.drawer_item_padding_vertical), 0)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AbstractDrawerMenuItem, 0, 0)
        try {
            // Attribute index 0 is the icon, which falls back to transparent when it is absent.
            val iconResId = typedArray.getResourceId(0, android.R.color.transparent)
            // Index 1 is a string resource for the title.
            val text = typedArray.getResourceId(1, R.string.general_empty)
            // Deferred because iconIv and titleTv belong to the subclass, whose properties are not
            // yet initialised while this superclass init block runs. The resource ids are copied
            // first, so recycling the array below does not affect the posted work.
            post {
                iconIv.setImageResource(iconResId)
                titleTv.text = context.getString(text)
            }
        } finally {
            typedArray.recycle()
        }

        setSelectableBackground()
    }

    protected abstract val iconIv: ImageView

    protected abstract val titleTv: TextView

    fun highlight(enabled: Boolean) {
        // A dimmed item keeps its title at full opacity; only the icon changes.
        iconIv.alpha = if (enabled) 1f else .5f
    }

}
