/*
 * Shows one search-target filter chip inflated from a layout and reports taps with the chip's
 * target. acceptState sets the label from the target, switches the background and text colour on
 * isSelected, and then stores the state that the click listener reads. onClickListener stores the
 * callback or clears it with null.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class SearchTargetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: SearchTargetVO
    private var callback: ((SearchTargetVO.SearchTarget) -> Unit)? = null
    private val filterTitleTv: MaterialTextView

    init {
        inflate(context, R.layout.v_filter_widget, this)
        filterTitleTv = findViewById(R.id.filter_title_tv)

        // With no callback set, the safe call skips evaluating state.target. Once a callback is
        // set, acceptState must have run first, because state is lateinit.
        setOnClickListener {
            callback?.invoke(state.target)
        }
    }

    fun acceptState(state: SearchTargetVO) {
        filterTitleTv.text = when(state.target) {
            SearchTargetVO.SearchTarget.Events -> context.getString(R.string.search_target_events)
            SearchTargetVO.SearchTarget.Tournaments -> context.getString(R.string.search_target_tournaments)
        }
        if(state.isSelected) {
            setBackgroundResource(R.drawable.bg_filter_selected)
            filterTitleTv.setTextColorAttr(R.attr.color_bg_button_content_100)
        } else {
            setBackgroundResource(R.drawable.bg_filter_normal)
            filterTitleTv.setTextColorAttr(R.attr.color_grey_900_60)
        }
        // The state is stored last, so later clicks report the target whose label and colours are
        // currently shown.
        this.state = state
    }

    fun onClickListener(callback: ((SearchTargetVO.SearchTarget) -> Unit)?) {
        this.callback = callback
    }
}
