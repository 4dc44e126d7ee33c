/*
 * Drawer row view for choosing a theme. It inflates its own layout, shows the icon and label of
 * the DrawerThemeItemVO given to acceptState, and on a click passes only that item's themeId to
 * the listener. Clicks do nothing until acceptState has run, and the listener does nothing until
 * setOnItemClickListener is called.
 */
package com.meldalor.drawer.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R

import org.jetbrains.anko.dip

class DrawerThemeItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView

    private var viewObject: DrawerThemeItemVO? = null
    private var listener: (themeId: String) -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot true, so the icon and text views found below
        // are direct children of this row.
        inflater.inflate(R.layout.v_drawer_theme_item, this, true)

        val paddingV = dip(12)
        val paddingH = dip(16)
        minimumHeight = dip(48)
        setPadding(paddingH, paddingV, paddingH, paddingV)
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_color_100)


        iconView = findViewById(R.id.icon) as ImageView
        textView = findViewById(R.id.text) as TextView

        setOnClickListener {
            viewObject?.let {
                listener.invoke(it.themeId)
            }
        }
    }

    fun acceptState(viewObject: DrawerThemeItemVO) {
        this.viewObject = viewObject

        // The icon is always shown and is not tinted here, unlike in the simple item row.
        viewObject.icon.into(iconView)
        textView.text = viewObject.text.get(context)
    }

    fun setOnItemClickListener(listener: (themeId: String) -> Unit) {
        this.listener = listener
    }
}
