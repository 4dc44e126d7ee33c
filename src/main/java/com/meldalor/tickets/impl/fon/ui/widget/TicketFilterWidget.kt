/*
 * Renders one selectable ticket filter with a title and a circle indicator. The owner assigns
 * viewObject and then calls afterPropsSet. That call binds the title, the indicator and the
 * selection colours, and makes a click report the filter's payload.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.meldalor.tickets.commons.ui.vo.TicketFilterVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.widget.internal.showTicketState
import com.google.android.material.textview.MaterialTextView

class TicketFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private val filterTitleTv: MaterialTextView
    private val circleIndicator: ConcentricCirclesWidget

    init {
        inflate(context, R.layout.v_ticket_filter, this)

        orientation = HORIZONTAL

        filterTitleTv = findViewById(R.id.filter_title_tv)
        circleIndicator = findViewById(R.id.circle_status_indicator)
    }

    /**
     * This must be assigned before afterPropsSet, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObject: TicketFilterVO

    fun afterPropsSet() {
        // The lambda reads filterClickListener and viewObject only when the view is clicked, so
        // either can be replaced later without rebinding. A null listener makes the click do
        // nothing.
        setOnClickListener { filterClickListener?.invoke(viewObject.payload) }

        filterTitleTv.setText(viewObject.title)
        circleIndicator.showTicketState(viewObject.payload)
        updateSelected(viewObject.isSelected)
    }

    var filterClickListener: ((TicketFilterPayload) -> Unit)? = null

    /**
     * Chooses one of two palettes. The title and circle share the stronger colour, and the fill
     * takes the weaker one: button-content 100 and 40 when selected, grey 900 at 60 and 20
     * otherwise.
     */
    private fun updateSelected(isSelected: Boolean) {
        if (isSelected) {
            setBackgroundResource(R.drawable.bg_filter_selected)
            filterTitleTv.setTextColorAttr(R.attr.color_bg_button_content_100)
            circleIndicator.setCircleColor(context.getColorAttr(R.attr.color_bg_button_content_100))
            circleIndicator.setFillBackgroundColor(context.getColorAttr(R.attr.color_bg_button_content_40))
        } else {
            setBackgroundResource(R.drawable.bg_filter_normal)
            filterTitleTv.setTextColorAttr(R.attr.color_grey_900_60)
            circleIndicator.setCircleColor(context.getColorAttr(R.attr.color_grey_900_60))
            circleIndicator.setFillBackgroundColor(context.getColorAttr(R.attr.color_grey_900_20))
        }
    }
}
