/*
 * Draws a collapsible footer header made of a title, a chevron and dividers, with the expanded
 * state taken from the bound FooterRollVO. The widget never changes that state itself. A click
 * reports the wanted state to the listener, and the view changes only when the caller binds a new
 * view object.
 */
package com.meldalor.core.uikit.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.buttons.ChevronButtonVO
import com.meldalor.core.uikit.widgets.buttons.ChevronButtonWidget
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.google.android.material.textview.MaterialTextView

class FooterRollWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var viewObject: FooterRollVO? = null

    private val container: LinearLayout
    private val topDivider: DividerWidget
    private val bottomDivider: DividerWidget
    private val titleTv: MaterialTextView
    private val chevronButton: ChevronButtonWidget

    init {
        inflate(context, R.layout.v_footer_roll, this)

        container = requireViewById(R.id.container)
        topDivider = requireViewById(R.id.top_divider)
        bottomDivider = requireViewById(R.id.bottom_divider)
        titleTv = requireViewById(R.id.title_tv)
        chevronButton = requireViewById(R.id.chevron_btn)
    }

    fun setViewObject(viewObject: FooterRollVO) {
        this.viewObject = viewObject

        titleTv.setText(viewObject.title)
        // When expanded, the bottom divider is hidden; when collapsed, it is shown. The top
        // divider keeps whatever visibility the layout gives it.
        if (viewObject.isExpanded) {
            if (!bottomDivider.isGone) bottomDivider.visibility = View.GONE
        } else {
            if (!bottomDivider.isVisible) bottomDivider.visibility = View.VISIBLE
        }
        chevronButton.setViewObject(ChevronButtonVO(isSelected = viewObject.isExpanded))
    }

    /**
     * Each call replaces the container's click listener. A click before any setViewObject does
     * nothing. Once a view object is bound, the listener gets the opposite of the current
     * isExpanded, for example false when it is expanded.
     */
    fun setOnFooterRollClickListener(listener: ((Boolean) -> Unit)?) {
        container.setOnClickListener {
            viewObject?.let { viewObject ->
                listener?.invoke(!viewObject.isExpanded)
            }
        }
    }

}
