/*
 * Renders one selectable filter chip as an Epoxy model view sized to its content. Epoxy first sets
 * the view object and the click listener, then calls afterPropsSet, which binds the title, the
 * selection styling and the click handling. The view object is lateinit, so binding before
 * setViewObject would throw.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.core.impl.fon.R
import com.google.android.material.textview.MaterialTextView

@ModelView(
    autoLayout = Size.WRAP_WIDTH_WRAP_HEIGHT
)
class FilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val filterTitleTv: MaterialTextView
    private lateinit var viewObject: FilterVO
    /**
     * Stays null until it is set, so clicks are ignored until then.
     */
    private var clickListener: ((FilterType<*>) -> Unit)? = null

    init {
        View.inflate(context, R.layout.v_filter_widget, this)
        filterTitleTv = requireViewById(R.id.filter_title_tv)
    }

    @JvmOverloads
    @ModelProp
    fun setViewObject(viewObject: FilterVO) {
        this.viewObject = viewObject
    }

    @JvmOverloads
    fun setFilterClickListener(listener: ((FilterType<*>) -> Unit)?) {
        clickListener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // The handler reads viewObject when the click happens, so it reports the most recently
        // bound filter type.
        setOnClickListener {
            clickListener?.invoke(viewObject.filterType)
        }
        filterTitleTv.setText(viewObject.name)
        updateSelected(viewObject.isSelected)
    }

    /**
     * The selected and normal states each swap both the background drawable and the title color
     * attribute, so every rebind fully overwrites the previous look.
     */
    private fun updateSelected(isSelected: Boolean) {
        if (isSelected) {
            setBackgroundResource(R.drawable.bg_filter_selected)
            filterTitleTv.setTextColorAttr(R.attr.color_bg_button_content_100)
        } else {
            setBackgroundResource(R.drawable.bg_filter_normal)
            filterTitleTv.setTextColorAttr(R.attr.color_grey_900_60)
        }
    }
}
