/*
 * Renders one loyalty drawer row and forwards taps to a callback. acceptState stores the item and
 * sets icon, tint, title and new indicator. The callback defaults to a no-op, and taps before any
 * acceptState call do nothing because the stored item is still null.
 */
package com.meldalor.drawer.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import org.jetbrains.anko.dip

class DrawerLoyaltyMenuItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_drawer_loyalty_menu_item, this, true)

        // Padding and minimum height are given in dp and converted to pixels for the screen
        // density; for example, 12 dp is 24 px at 2x.
        val verticalPadding = context.dip(12)
        val horizontalPadding = context.dip(16)
        minimumHeight = context.dip(48)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        orientation = HORIZONTAL

        gravity = Gravity.CENTER_VERTICAL

        setBackgroundResource(R.drawable.bg_color_100)

        // The listener property is read at click time, so a callback set later through
        // setOnItemClickListener is still used.
        setOnClickListener {
            viewObject?.let { listener(it) }
        }
    }

    private val iconIv = findViewById<ImageView>(R.id.icon_iv)
    private val titleTv = findViewById<TextView>(R.id.title_tv)
    private val loyaltyIsNewIndicator = findViewById<View>(R.id.indicator_view)

    private var listener: (item: DrawerLoyaltyMenuItemVO) -> Unit = {}

    private var viewObject: DrawerLoyaltyMenuItemVO? = null

    fun acceptState(viewObject: DrawerLoyaltyMenuItemVO) {
        this.viewObject = viewObject

        if (viewObject.icon != null) {
            viewObject.icon.into(iconIv)
            // Selected items get the color_900 tint and others color_500, each resolved from the
            // current theme.
            val color = if (viewObject.isSelected) {
                ColorVO.Attribute(R.attr.color_900)
            } else {
                ColorVO.Attribute(R.attr.color_500)
            }
            iconIv.setColorFilter(color.get(context))
            iconIv.isVisible = true
        } else {
            // Invisible, unlike gone, keeps the icon's space, so the title does not shift when an
            // item has no icon.
            iconIv.isInvisible = true
        }

        titleTv.text = viewObject.title.get(context)

        if (viewObject.isNew) {
            loyaltyIsNewIndicator.isVisible = true
        } else {
            loyaltyIsNewIndicator.isGone = true
        }
    }

    fun setOnItemClickListener(listener: (item: DrawerLoyaltyMenuItemVO) -> Unit) {
        this.listener = listener
    }
}
