/*
 * Drawer menu entry for favourites that adds a counter badge to the shared icon and title.
 * Assigning favouritesCounter shows or hides the badge. Layout inflation in init runs before the
 * view lookups declared after it.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.FavoritesCounterVO
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import kotlin.jvm.JvmOverloads

class FavouritesDrawerMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractDrawerMenuItem(context, attrs, defStyleAttr) {
    /**
     * null hides the badge, and any non-null value shows it with text from countUI.
     */
    var favouritesCounter: FavoritesCounterVO? = null
        set(value) {
            field = value
            if (value != null) {
                counterTv.visible()
                counterTv.text = countUI(value.count)
            } else {
                counterTv.gone()
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_favourites_drawer_menu_item, this, true)
    }

    /**
     * This only works because initialisers run in declaration order, so the layout is already
     * inflated.
     */
    override val iconIv: ImageView = findViewById(R.id.v_favourites_drawer_menu_item_icon)

    override val titleTv: TextView = findViewById(R.id.v_favourites_drawer_menu_item_title)

    private val counterTv: TextView = findViewById(R.id.v_favourites_drawer_menu_counter)

    /**
     * Any count of zero or less shows "-", so 0 gives "-" and 5 gives "5".
     */
    private fun countUI(count: Int): String {
        return if (count <= 0) {
            "-"
        } else {
            count.toString()
        }
    }
}
