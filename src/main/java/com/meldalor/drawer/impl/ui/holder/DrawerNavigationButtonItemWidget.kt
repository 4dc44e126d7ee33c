/*
 * Shows one drawer navigation button. The constructor inflates the layout into this FrameLayout
 * and sends taps to the listener with the object stored by acceptState. acceptState also sets the
 * title, the selection state and a text color taken from a theme attribute. setItemWidth resizes
 * only the inner container and can be called separately from acceptState.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.drawer.impl.R
import com.google.android.material.textview.MaterialTextView

class DrawerNavigationButtonItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val containerView: ViewGroup
    private val titleView: MaterialTextView
    private var viewObject: DrawerNavigationButtonItemVO? = null

    /**
     * Starts as a no-op lambda; passing null turns tap handling off.
     */
    private var listener: ((DrawerNavigationButtonItemVO) -> Unit)? = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_drawer_navigation_button_item, this, true)
        containerView = findViewById(R.id.container)
        titleView = findViewById(R.id.title)
        setOnClickListener {
            viewObject?.let { vo ->
                listener?.invoke(vo)
            }
        }
    }

    fun setItemWidth(widthToSet: Int) {
        // This resolves to FrameLayout.LayoutParams, so the cast throws ClassCastException if the
        // container's parent gives it any other parameter type.
        val layoutParams = containerView
            .layoutParams as LayoutParams
        layoutParams.width = widthToSet
        // Assigning the params back makes the view request a new layout with the new width.
        containerView.layoutParams = layoutParams
    }

    fun acceptState(viewObject: DrawerNavigationButtonItemVO) {
        this.viewObject = viewObject
        titleView.setText(viewObject.title)
        containerView.isSelected = viewObject.isSelected
        titleView.setTextColor(
            IColorVO.Attribute(
                if (viewObject.isSelected) R.attr.color_nav_button_text
                else R.attr.color_nav_primary_100
            ).get(context)
        )
    }

    fun setOnItemClickListener(listener: ((DrawerNavigationButtonItemVO) -> Unit)?) {
        this.listener = listener
    }
}
