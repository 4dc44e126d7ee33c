/*
 * Plain drawer menu entry: init inflates v_drawer_menu_item into this view and binds the icon and
 * title views that AbstractDrawerMenuItem requires as overrides, with no counters or extra state.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R

class DrawerMenuItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractDrawerMenuItem(context, attrs, defStyleAttr) {

    override val iconIv: ImageView
    override val titleTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_drawer_menu_item, this, true)

        iconIv = findViewById(R.id.v_drawer_menu_item_icon)
        titleTv = findViewById(R.id.v_drawer_menu_item_title)
    }
}
