/*
 * Shows an empty state as a centered vertical column. The init block inflates its own layout into
 * the widget, then spaces the children with a divider drawable. acceptState binds an EmptyStateVO,
 * loading its image into the icon and resolving its description text against this widget's
 * context.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meldalor.R
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

/**
 * Widget used for representing empty state
 */
class EmptyStateWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val iconIv: ImageView
    private val descriptionTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_empty_state, this, true)
        // The divider drawable only adds spacing; SHOW_DIVIDER_MIDDLE draws it between children,
        // never above the first or below the last.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_24)
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // requireViewById throws if the inflated layout lacks this id, so the layout and these ids
        // must stay in step.
        iconIv = requireViewById(R.id.icon_iv)
        descriptionTv = requireViewById(R.id.description_tv)
    }

    fun acceptState(state: EmptyStateVO) = acceptState(
            image = state.image,
            description = state.description
    )

    private fun acceptState(image: ImageVO, description: StringVO) {
        image.into(iconIv)
        descriptionTv.text = description.get(context)
    }
}
