/*
 * A clickable horizontal row built in code. A weighted column holds the name and an optional
 * description, followed by a count and an arrow icon. viewObject must be called before render or
 * setOnItemClickListener's click, because both read the lateinit field. render writes the texts
 * and shows or hides the description depending on whether it is null.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class EventAnchorLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100)
    }

    private val descriptionTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100)
    }

    private val countTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_60)
    }

    /**
     * Reading this before viewObject() is called throws UninitializedPropertyAccessException, both
     * in render and in the click handler.
     */
    private lateinit var viewObject: EventAnchorLinkVO

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dip(16), dip(12), dip(16), dip(12))
        background = ContextCompat.getDrawable(context, R.drawable.ripple_bg_color_bg_content_100)

        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        // SHOW_DIVIDER_MIDDLE draws the divider drawable only between children, spacing out the
        // column, the count and the arrow.
        showDividers = SHOW_DIVIDER_MIDDLE

        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nameTextView)
            addView(descriptionTextView)

            // A width of 0 with weight 1 gives the column all the width the count and arrow leave
            // over, so a long name cannot push them out of the row.
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1.0f
            }

            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
            showDividers = SHOW_DIVIDER_MIDDLE
        })

        addView(countTextView)

        addView(AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(dip(12), dip(12))
            // Rotated half a turn from the drawable's own orientation.
            rotation = 180f
            setImageResource(R.drawable.ic_arrow_left)
            imageTintList = ColorStateList.valueOf(
                IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
            )
        })
    }

    fun viewObject(viewObject: EventAnchorLinkVO) {
        this.viewObject = viewObject
    }

    fun setOnItemClickListener(listener: (EventAnchorLinkVO) -> Unit) {
        // The listener reads viewObject at click time, so it receives the last object passed to
        // viewObject(), not the one set when the listener was registered.
        setOnClickListener { listener(viewObject) }
    }

    fun render() {
        nameTextView.setText(viewObject.name)

        // Both branches are needed because a recycled row may carry the other state; a null
        // description uses GONE, so it takes no space and the column's middle divider is not drawn
        // for it.
        viewObject.description?.let {
            descriptionTextView.setText(it)

            if (!descriptionTextView.isVisible) {
                descriptionTextView.visibility = View.VISIBLE
            }
        } ?: run {
            if (!descriptionTextView.isGone) {
                descriptionTextView.visibility = View.GONE
            }
        }

        countTextView.setText(viewObject.count)
    }
}
