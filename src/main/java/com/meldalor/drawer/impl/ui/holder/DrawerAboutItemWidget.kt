/*
 * Inflates the about row layout and binds a DrawerAboutItemVO to it. acceptState stores the object
 * and fills the views, and a tap on the widget passes the stored object to the current listener.
 * Taps before the first acceptState do nothing.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solrerix.ui.core.common.ext.setText
import com.meldalor.drawer.impl.R

class DrawerAboutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val itemContainerView: ViewGroup
    private val titleView: TextView
    private val versionView: TextView
    private val iconView: ImageView

    private var viewObject: DrawerAboutItemVO? = null
    private var listener: ((vo: DrawerAboutItemVO) -> Unit)? = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_drawer_about_item, this, true)
        itemContainerView = findViewById(R.id.item_container)
        titleView = findViewById(R.id.title)
        versionView = findViewById(R.id.version)
        iconView = findViewById(R.id.icon)

        // Reads both fields at tap time, so later acceptState or listener changes apply without
        // registering again.
        setOnClickListener {
            viewObject?.let { listener?.invoke(it) }
        }
    }

    fun acceptState(viewObject: DrawerAboutItemVO) {
        this.viewObject = viewObject
        // The position picks the background drawable, with a separate variant when isSelected is
        // true.
        itemContainerView.setBackgroundResource(
            viewObject.positionInGroup.getBackground(viewObject.isSelected)
        )
        // Stops the container from consuming touches, so taps reach this widget's click listener.
        itemContainerView.isClickable = false
        titleView.setText(viewObject.title)
        versionView.setText(viewObject.version)
        viewObject.icon.into(iconView)
    }

    fun setOnItemClickListener(listener: ((vo: DrawerAboutItemVO) -> Unit)?) {
        this.listener = listener
    }
}
