/*
 * Drawer row view that inflates its own layout, renders the DrawerSimpleItemVO passed to each
 * acceptState call, and on a click reports the last state it was given. The click listener does
 * nothing until setOnItemClickListener is called. Clicks that arrive before the first acceptState
 * are dropped, because the stored state is still null.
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
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.widget.ConcentricCirclesWidget

import org.jetbrains.anko.dip

class DrawerSimpleItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView
    private val subtextView: TextView
    private val circleIndicator: ConcentricCirclesWidget
    private var viewObject: DrawerSimpleItemVO? = null

    private var listener: (DrawerSimpleItemVO) -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's children become direct children of this
        // LinearLayout, and the findViewById calls below depend on that.
        inflater.inflate(R.layout.v_drawer_simple_item, this, true)

        val paddingV = dip(12)
        val paddingH = dip(16)
        minimumHeight = dip(48)
        setPadding(paddingH, paddingV, paddingH, paddingV)
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_color_100)

        iconView = findViewById(R.id.icon) as ImageView
        textView = findViewById(R.id.text) as TextView
        subtextView = findViewById(R.id.subtext) as TextView
        circleIndicator = findViewById(R.id.indicator_view) as ConcentricCirclesWidget

        setOnClickListener {
            viewObject?.let {
                listener.invoke(it)
            }
        }
    }

    fun acceptState(viewObject: DrawerSimpleItemVO) {
        // The state is stored before rendering so that the click handler always reports the most
        // recently accepted state.
        this.viewObject = viewObject

        // A null icon hides the icon view. Otherwise the icon is tinted from the color_900 theme
        // attribute when the item is selected and from color_500 when it is not.
        if (viewObject.icon != null) {
            viewObject.icon.into(iconView)
            if (viewObject.isSelected) {
                iconView.setColorFilter(ColorVO.Attribute(R.attr.color_900).get(context))
            } else {
                iconView.setColorFilter(ColorVO.Attribute(R.attr.color_500).get(context))
            }
            // Visibility is written only when it differs from the wanted value, here and for the
            // subtext and indicator below.
            if (!iconView.isVisible) {
                iconView.visibility = View.VISIBLE
            }
        } else {
            if (!iconView.isGone) {
                iconView.visibility = View.GONE
            }
        }

        textView.text = viewObject.text.get(context)

        if (viewObject.subtext != null) {
            subtextView.text = viewObject.subtext.get(context)
            if (!subtextView.isVisible) {
                subtextView.visibility = View.VISIBLE
            }
        } else {
            if (!subtextView.isGone) {
                subtextView.visibility = View.GONE
            }
        }

        // This widget sets only the indicator's visibility from showCircleIndicator and gives it
        // no other state.
        if (viewObject.showCircleIndicator) {
            if (!circleIndicator.isVisible) {
                circleIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!circleIndicator.isGone) {
                circleIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * This replaces any earlier listener, because the widget holds only one.
     */
    fun setOnItemClickListener(listener: (DrawerSimpleItemVO) -> Unit) {
        this.listener = listener
    }
}
